/*
 * Draws one interactive row with a title, an optional "prefix (done/total)" text at the right, and
 * an optional subtitle shortened with an ellipsis on a second line. Its height is fixed in the
 * constructor: two small-font lines with a subtitle and one without, plus 2 pixels. The
 * constructor's message is never drawn and is read only through getLabel.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

final class StatusItem extends UiComponent {
	private String label;
	private String prefix;
	private int height5;
	private String title;
	private String subtitle;
	private String done;
	private String total;

	public StatusItem(EncashHistoryScreen screen, String message, String title, String subTitle, String completed, String total, String currentMessage) {
		this.label = message;
		this.title = title;
		this.subtitle = subTitle;
		this.done = completed;
		this.total = total;
		this.prefix = currentMessage;
		if(this.subtitle != null) {
			this.height5 += 2 * Fonts.plainSmall.getHeight();
		} else {
			this.height5 += Fonts.plainSmall.getHeight();
		}

		this.height5 += 2;
	}

	public final boolean isInteractive() {
		return true;
	}

	protected final synchronized void paintContent(Graphics g, PaintContext t, int wi, int hi, boolean active) {
		g.setColor(active?7120589:14474460);
		g.fillRect(0, 0, wi, hi);
		Font font = Fonts.plainSmall;
		g.setFont(font);
		g.setColor(active?16711422:0);
		int ypos = 2;
		// Without a subtitle, the top line is centred vertically at hi/2 - fontHeight/2; otherwise
		// it sits at y=1.
		int h2 = 1;
		if(this.subtitle == null) {
			h2 = hi / 2 - font.getHeight() / 2;
		}

		if(this.title != null) {
			ypos += 2;
			g.drawString(this.title, 4, h2, Graphics.TOP | Graphics.LEFT);
		}

		if(this.done != null && this.total != null) {
			StringBuffer buffer = new StringBuffer();
			String progress = buffer.append(this.prefix).append(" (").append(this.done).append("/").append(this.total).append(")").toString();
			g.drawString(progress, wi - 2, h2, Graphics.TOP | Graphics.RIGHT);
		}

		if(this.subtitle != null) {
			String msgUrl = this.subtitle;
			// ypos is the subtitle's left x (4 if a title was drawn, else 2), and room for " ..."
			// is reserved.
			int maxWidth = wi - ypos - font.stringWidth(" ...");
			int textWidth;
			// Truncate the subtitle so it fits together with the ellipsis
			if((textWidth = font.stringWidth(this.subtitle)) > maxWidth) {
				// Cuts by width ratio, e.g. a limit of 100 px for a 50-character, 125 px subtitle
				// keeps 40 characters.
				int k = maxWidth * this.subtitle.length() / textWidth;
				StringBuffer buffer = new StringBuffer();
				msgUrl = buffer.append(this.subtitle.substring(0, k)).append(" ...").toString();
			}

			g.drawString(msgUrl, ypos, hi - 1, Graphics.BOTTOM | Graphics.LEFT);
		}

		g.setColor(13421772);
		g.drawLine(0, hi, wi, hi);
	}

	public final int[] computePreferredSize(PaintContext t, int wi, int hi) {
		return new int[]{wi, this.height5};
	}

	static String getLabel(StatusItem item) {
		return item.label;
	}
}
