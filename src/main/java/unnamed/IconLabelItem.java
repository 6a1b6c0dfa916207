/*
 * Draws a selectable menu row with an optional icon at the left and a text label. It has a light
 * gray background with black text when inactive, and a blue background with white text when
 * active. The row height is fixed once in the constructor and then reported by
 * computePreferredSize at full viewport width.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Менюшка.
 */
final class IconLabelItem extends UiComponent {
	/**
	 * Картинка.
	 */
	private Image icon;

	/**
	 * Текст.
	 */
	private String text;

	/**
	 * Высота пункта в пикселях.
	 */
	private int itemHeight;

	/**
	 * Шрифт пункта.
	 */
	private Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);

	public IconLabelItem(BaseScreen owner, Image icon, String text) {
		this.icon = icon;
		this.text = text;
		// Height is the taller of the icon and the font plus 4 px, for example a 16 px icon with a
		// 14 px font gives 20; without an icon it is the font height plus 4.
		itemHeight = ((this.icon != null) ? (this.icon.getHeight() > font.getHeight() ? icon.getHeight() : font.getHeight()) : font.getHeight()) + 4;
	}

	public final boolean isInteractive() {
		return true;
	}

	protected final void paintContent(Graphics g, PaintContext cxt, int width, int height, boolean active) {
		// Фон.
		g.setColor(active ? 0x6CA6CD : 0xDCDCDC);
		g.fillRect(0, 0, width, height);

		// Шрифт.
		g.setFont(font);
		g.setColor(active ? 0xFEFEFE : 0x000000);

		int col = 2;

		// Иконка.
		if (icon != null) {
			g.drawImage(icon, col, height / 2, Graphics.LEFT | Graphics.VCENTER);
			// The text starts 2 px past the icon's right edge and is centred vertically by moving
			// up half the font height from the row middle.
			col += icon.getWidth() + 2;
		}

		// Надпись.
		g.drawString(text, col, height / 2 - font.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
	}

	public final int[] computePreferredSize(PaintContext cxt, int viewportWidth, int viewportHeight) {
		return new int[] { viewportWidth, itemHeight };
	}
}
