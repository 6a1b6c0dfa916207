/*
 * Static holder for the MIDlet, its Display, the current screen and one shared PaintContext; init
 * must run first, since showScreen and the getters read what it sets.
 */
package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * Holds the running MIDlet, its display, the screen now shown and the one paint context.
 */
public final class AppBootstrap {
	private static MIDlet midlet;
	private static Display display;
	private static BaseScreen currentScreen;
	private static PaintContext paintContext;

	private AppBootstrap() {
	}

	public static void init(MIDlet owner) {
		midlet = owner;
		display = Display.getDisplay(owner);
		paintContext = new PaintContext();
	}

	public static MIDlet getMidlet() {
		return midlet;
	}

	public static Display getDisplay() {
		return display;
	}

	/**
	 * onHidden goes only to a different previous screen, so showing the same screen again skips
	 * it. onShown always runs after the canvas is made current.
	 */
	public static void showScreen(BaseScreen screen, MainCanvas canvas) {
		BaseScreen previous = currentScreen;
		currentScreen = screen;
		if (previous != null && previous != screen)
			previous.onHidden();
		display.setCurrent(canvas);
		screen.onShown();
	}

	public static BaseScreen getCurrentScreen() {
		return currentScreen;
	}

	public static PaintContext getPaintContext() {
		return paintContext;
	}
}
