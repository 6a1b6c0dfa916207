/*
 * Draws one focusable main-menu row: a rounded box with an optional icon and a bold label, plus a
 * code and a value the menu can read back.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

final class MainMenuItem extends UiComponent {

	private Image image;
	private int preferredHeight;
	private int code;
	private int value;
	private String label;

	public MainMenuItem(MainMenuScreen owner, String label, String image, int code, int value) {

		this.label = label;
		this.code = code;
		this.value = value;
		Image image1 = null;
		try {
			// If the image fails to load, it stays null and the row is drawn as text only.
			image1 = Image.createImage(image);
		}
		catch (IOException e) {
		}
		this.image = image1;
		// The height is 8 pixels of padding plus the icon height, or the bold font height when
		// there is no icon. For example, a 32-pixel icon gives 40.
		preferredHeight = 8;
		if(this.image != null)
			preferredHeight += this.image.getHeight();
		else
			preferredHeight += Fonts.boldMedium.getHeight();
	}

	public final boolean isInteractive() {
		return true;
	}

	public final int getCode() {
		return code;
	}

	public final int getValue() {
		return value;
	}

	protected final void paintContent(Graphics g, PaintContext paintcontext, int width, int height, boolean focused) {
		// Focused rows get a blue fill with near-white text. Other rows are light grey with black
		// text.
		g.setColor(!focused ? 0xededed : 0x6ca6cd);
		g.fillRoundRect(0, 0, width, height, 8, 8);
		g.setColor(!focused ? 0 : 0xfefefe);
		int xPos = 2;
		if(image != null) {
			// The icon is centred in a slot starting 2 pixels from the left, and the label starts
			// 4 pixels after the icon.
			g.drawImage(image, xPos + image.getWidth() / 2, height / 2, Graphics.HCENTER | Graphics.VCENTER);
			xPos += image.getWidth();
		}
		int textHeight = Fonts.boldMedium.getHeight();
		g.setFont(Fonts.boldMedium);
		g.drawString(label, xPos + 4, height / 2 - textHeight / 2, Graphics.TOP | Graphics.LEFT);
	}

	public final int[] computePreferredSize(PaintContext paintcontext, int width, int height) {
		return (new int[] { width, preferredHeight });
	}
}
