/*
 * A focusable list row that fills a colored band, darker when focused. It draws a label at the
 * left and "(count/amount)" at the right, both in bold small white text. It always asks for the
 * full available width and a fixed height.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

final class StatItem extends UiComponent {
    private Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
    private int count;

    public StatItem(EncashHistoryScreen parent, String title, int numReq, double totalSum) {
        label = title;
        count = numReq;
        amount = totalSum;
        // The height is the font's line height plus 4 pixels. That gives the 2-pixel top offset
        // used in paintContent and an equal margin below.
        itemHeight = font.getHeight() + 4;
    }

    public final boolean isInteractive() { return true; }

    protected final void paintContent(Graphics g, PaintContext theme, int w, int h, boolean focused) {
        // The focused and unfocused fills differ only in shade, so focus is visible without any
        // border.
        g.setColor(focused ? 0x00688B : 0x6CA6CD);
        g.fillRect(0, 0, w, h);
        g.setFont(font);
        g.setColor(0xFEFEFE);
        g.drawString(label, 2, 2, Graphics.LEFT | Graphics.TOP);
        // amount is a double, so it prints in Java's double form: 3 requests totalling 150 show as
        // "(3/150.0)".
        g.drawString("(" + count + "/" + amount +")", w - 2, 2, Graphics.RIGHT | Graphics.TOP) ;
    }

    public final int[] computePreferredSize(PaintContext theme, int availWidth, int availHeight) {
        // availHeight is ignored; the row's height comes only from the font.
        return new int[]{ availWidth, itemHeight };
    }

    private String label;
    private double amount;
    private int itemHeight;
}
