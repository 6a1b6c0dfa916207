/*
 * Holds the fonts and drawing routines for the screen chrome: bar heights come from font heights
 * plus 4 pixels, and the title bar, soft-key bar and a vertical scroll bar are drawn in fixed
 * colours.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class PaintContext {

	private final Font titleFont;
	private final Font buttonFont;
	private final Font itemFont;

	public PaintContext() {

		Font font = Font.getDefaultFont();
		font.getFace();
		font.getSize();
		titleFont = Fonts.plainMedium;
		buttonFont = Fonts.plainMedium;
		itemFont = Fonts.boldMedium;
	}

	public final Font getTitleFont() {

		return titleFont;
	}

	public final int getItemHeight() {

		return itemFont.getHeight() + 4;
	}

	public final void drawTitleBar(Graphics graphics, String text, int width, int i) {

		graphics.setColor(0x6ca6cd);
		graphics.fillRect(0, 0, width, i);
		graphics.setFont(itemFont);
		graphics.setColor(0xffffff);
		// Title text is centred horizontally, 2 pixels below the top.
		graphics.drawString(text, width / 2, 2, Graphics.TOP | Graphics.HCENTER);
	}

	public final int getButtonHeight() {

		return buttonFont.getHeight() + 4;
	}

	public final void drawSoftKeys(Graphics graphics, String left, boolean pressedLeft, String right, boolean pressedRight, int width, int height) {

		graphics.setColor(0x6ca6cd);
		graphics.fillRect(0, 0, width, height);
		graphics.setFont(buttonFont);
		// A pressed label is drawn grey instead of white.
		graphics.setColor(!pressedLeft ? 0xffffff : 0xc0c0c0);
		graphics.drawString(left, 2, height - 2, Graphics.BOTTOM | Graphics.LEFT);
		graphics.setColor(!pressedRight ? 0xffffff : 0xc0c0c0);
		graphics.drawString(right, width - 2, height - 2, Graphics.BOTTOM | Graphics.RIGHT);
	}

	public final void drawScrollBar(Graphics graphics, int left, int top, int width, int height, int scroll, int contentHeight) {

		// Integer division gives 3 pixels per full 100 of width: width 240 gives 6, and widths
		// under 100 give 0.
		int barWidth = 3 * (width / 100);
		left += width - barWidth;
		graphics.setColor(0xe0eeee);
		graphics.fillRect(left, top, barWidth, height);
		int totalHeight = (contentHeight - height) + height;
		// Thumb size follows the visible share: height 200 and content 800 give 50, raised to at
		// least twice the bar width.
		int thumbHeight = (int)MathUtil.round(height * ((double)height / (double)contentHeight));
		thumbHeight = Math.max(thumbHeight, barWidth * 2);
		int middle = thumbHeight / 2;
		// Scroll is mapped onto the track minus the thumb: with scroll 300 of a 600 range, the
		// centre sits 25 + 75 = 100 pixels down.
		top += middle + (int)MathUtil.round((double)scroll / (double)(totalHeight - height) * (height - middle * 2));
		graphics.setColor(0x6ca6cd);
		graphics.fillRect(left + 1, top - middle + 1, barWidth - 2, thumbHeight - 2);
	}
}
