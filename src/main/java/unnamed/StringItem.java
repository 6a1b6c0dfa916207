/*
 * A non-interactive single line of text in one font and color, optionally over a filled
 * background, placed by the component's horizontal alignment. setText and setFont call reset().
 * computePreferredSize stores the height (font height + 2) that getContentHeight returns, so
 * getContentHeight is 0 until a size has been computed.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class StringItem extends UiComponent {
	private Font font;
	private int color = -1;
	private boolean bordered = false;
	public int backgroundColor;
	public boolean hasBackground = false;
	private String text;
	private int itemHeight;

	public StringItem() {
		this.setFont(Fonts.plainMedium);
	}

	public StringItem(String text) {
		this();
		this.setText(text);
	}

	public final String getText() {
		return this.text;
	}

	public final synchronized void setText(String text) {
		this.text = text;
		this.reset();
	}

	public final synchronized void setFont(Font font) {
		this.font = font;
		this.reset();
	}

	public final void setColor(int color) {
		this.color = color;
	}

	public boolean isInteractive() {
		return false;
	}

	protected void paintContent(Graphics g, PaintContext t, int w, int h, boolean active) {
		if(this.hasBackground) {
			g.setColor(this.backgroundColor);
			g.fillRect(0, 0, w, h);
		}

		if(this.color < 0) this.color = 0;
		if(this.text != null) {
			int alignment;
			// Adds 16 (Graphics.TOP) to the alignment to form the anchor. LEFT (4) draws at x=2,
			// HCENTER (1) at w/2, and any other value at w-2, with the top at y=1.
			int hardAnchor = (alignment = this.getHorizontalAlignment()) | 16;
			int x;
			if(alignment == 4) {
				x = 2;
			} else if(alignment == 1) {
				x = w / 2;
			} else {
				x = w - 2;
			}

			g.setColor(this.color);
			g.setFont(this.font);
			g.drawString(this.text, x, 1, hardAnchor);
		}

	}

	public final int getContentHeight() {
		return this.itemHeight;
	}

	public final int[] computePreferredSize(PaintContext t, int wi, int hi) {
		this.itemHeight = this.font.getHeight() + 2;
		return new int[]{wi, this.itemHeight};
	}
}
