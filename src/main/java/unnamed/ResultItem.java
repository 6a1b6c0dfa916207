/*
 * A focusable report row that chooses a status icon from a numeric result code when it is built.
 * It paints the icon, a text label cut to fit with " ...", and a right-aligned "(done/total)"
 * counter. Its height is fixed at the font height plus 2 px padding above and below.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// maps result code
final class ResultItem extends UiComponent {
    private String text;
    private String done;
    private String total;
    private Image icon;
    private int rowHeight;
    private Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);

    public ResultItem(final DailyReportScreen screen, final int code, final String text, final String done, final String total) {
        super();
        this.text = text;
        this.done = done;
        this.total = total;
        icon = null;

        // If an image fails to load, the IOException is swallowed and icon stays null. The row
        // then paints no icon, and the text starts at x = 2.
        try {
            // Any code without its own case gets the error icon. Several codes share an icon, e.g.
            // 0, 85 and 185 to 188 all get the ok icon.
            switch (code) {
            case -90:
                icon = Image.createImage("/images/result/white.png");
                break;
            case 180:
                icon = Image.createImage("/images/result/arrow.png");
                break;
            case 183:
                icon = Image.createImage("/images/result/undo.png");
                break;
            case 184:
                icon = Image.createImage("/images/result/undo2.png");
                break;
            case 181:
                icon = Image.createImage("/images/result/forward.png");
                break;
            case 0:
            case 85:
            case 185:
            case 186:
            case 187:
            case 188:
                icon = Image.createImage("/images/result/ok.png");
                break;
            case 1:
            case 90:
            case 215:
                icon = Image.createImage("/images/result/yello.png");
                break;
            default:
                icon = Image.createImage("/images/result/error.png");
            }
        } catch (IOException ex) {
        }

        // With a 14 px font the row is 18 px tall.
        rowHeight = font.getHeight() + 2 * 2;
    }

    public boolean isInteractive() {
        return true;
    }

    protected synchronized void paintContent(Graphics g, PaintContext theme, int width,
            int height, boolean focus) {
        // A focused row is painted blue with near-white text, an unfocused one light grey with
        // black text.
        g.setColor(focus ? 0x6CA6CD : 0xDCDCDC);
        g.fillRect(0, 0, width, height);
        g.setFont(font);
        g.setColor(focus ? 0xFEFEFE : 0x000000);

        // iw is the text's x start: a 2 px margin plus the icon width. The icon is centred at 2 +
        // width/2, so it spans from 2 to 2 + width and the text starts right where the icon ends.
        int iw = 2;

        if (icon != null) {
            iw = iw + icon.getWidth();
            g.drawImage(icon, 2 + icon.getWidth() / 2, height / 2,
                    Graphics.HCENTER | Graphics.VCENTER);
        }

        String str = "(" + done + "/" + total + ")";

        g.drawString(str, width - 2, 2, Graphics.TOP | Graphics.RIGHT);

        String wrappedStr = text;
        int sw = font.stringWidth(" ...");
        // mw is the width left for the text: the row width minus the counter, the " ..." suffix
        // and 8 px of spacing.
        int mw = width - font.stringWidth(str) - sw -
                8;
        int w = 0;

        if ((w = font.stringWidth(text)) > mw) {
            // The cut point is scaled by width, not measured per character. A 40-character text
            // 200 px wide with mw = 120 keeps 40 * 120 / 200 = 24 characters, then " ..." is
            // added.
            int tw = (text.length() * mw) / w;

            wrappedStr = text.substring(0, tw) + " ...";
        }

        g.drawString(wrappedStr, iw, 2, Graphics.TOP | Graphics.LEFT);    

        // paint the bottom line
        g.setColor(0xCCCCCC);
        // Draws the separator along the row's bottom edge.
        g.drawLine(0, height, width, height);
    }

    /**
     * The row takes whatever width it is offered and always asks for the fixed rowHeight.
     */
    public int[] computePreferredSize(PaintContext theme, int preferredWidth, int preferredHeight) {
        return new int[] { preferredWidth, rowHeight };
    }
}
