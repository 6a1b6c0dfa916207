/*
 * Creates proportional fonts once in a static initializer so items can share them, as the
 * transaction details screen does with plainSmall. The private constructor prevents instances, so
 * the fonts are reached only through the static fields.
 */
package unnamed;

import javax.microedition.lcdui.Font;

/**
 * Вспомогательный класс для работы со шрифтами.
 */
public final class Fonts {
	// Константы со шрифтами.
	public static final Font plainSmall = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);

	public static final Font plainMedium = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);

	public static final Font boldSmall;

	public static final Font boldMedium;

	/**
	 * Текущий шрифт.
	 */
	private static Font currentFont;

	static {
		// Крупные шрифты запрашиваются, но не сохраняются.
		Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_LARGE);
		boldSmall = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
		boldMedium = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
		Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE);
		currentFont = plainSmall;
	}

	private Fonts() {

	}


}
