/*
 * Draws one message as a list row: a background whose colour depends on focus, an optional status
 * icon, the date on the first text line and the title on the second, with a grey line at the
 * bottom. The row height is fixed once, from the font, and the row always reports itself
 * interactive so it can take focus.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

final class MessageItem extends UiComponent {
	String nid;
	String title;
	private String date;
	String body;
	private int rowHeight;
	private Font font;
	private Image icon;
	
	public MessageItem(MessageListScreen parent, String nid, String title, String date, String body, boolean not_read) {
		font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		this.nid = nid;
		this.title = title;
		this.date = date;
		this.body = body;
		icon = null;
		
		// A failed image load is swallowed and leaves icon null, so the row is then drawn without
		// an icon.
		try {
			if(not_read) {
				icon = Image.createImage("/images/read.png");
			} else {
				icon = Image.createImage("/images/not_read.png");
			}
		} catch (Exception ie) {}
		
		// Two text lines plus 6 pixels of padding; a font 12 pixels high gives 30.
		rowHeight = (font.getHeight() << 1) + 6;
	}

	public final boolean isInteractive() {
		return true;
	}

	protected final synchronized void paintContent(Graphics g, PaintContext theme, int i, int j, boolean isFocused) {
		g.setColor(isFocused ? 0x6CA6CD : 0xDCDCDC);
		g.fillRect(0, 0, i, j);

		g.setFont(font);
		g.setColor(isFocused ? 0xFEFEFE : 0x000000);
		int x = 2;
		if(icon != null) {
			g.drawImage(icon, x, j/2, Graphics.LEFT | Graphics.VCENTER);
			x += icon.getWidth() + 2;
		}

		g.drawString(date, x, 2, Graphics.TOP | Graphics.LEFT);

		int y = 2 + (font.getHeight() + 2);
		g.drawString(title, x, y, Graphics.TOP | Graphics.LEFT);
		g.setColor(0xCCCCCC);
		g.drawLine(0, j, i, j);
	}
	
	public final int[] computePreferredSize(PaintContext theme, int i, int j) {
		return new int[] {i, rowHeight};
	}
}
