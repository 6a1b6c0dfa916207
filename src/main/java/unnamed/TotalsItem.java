/*
 * Paints a fixed two-line totals row. The first line holds the total caption with the income and
 * outgoings labels, and the second holds the two values in green and red under those labels. The
 * values are rounded once in the constructor. The row height, two font lines plus six pixels, is
 * also fixed there, and computePreferredSize returns it whatever height is offered.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import tj.pardokht.app.LocalizedStrings;

// transaction total
public final class TotalsItem extends UiComponent {
    private Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
    private double firstValue, secondValue;
    private int height;
    
    public TotalsItem(double firstValue, double secondValue) {
        this.firstValue = roundTo(firstValue, 2);
        this.secondValue = roundTo(secondValue, 2);
        this.height = (font.getHeight() << 1) + 6;
    }
    
    public final boolean isInteractive() {
        return true;
    }
    
    /**
     * Scales by 100, adds 0.5 and truncates to int, then divides back. For example, 12.345 becomes
     * 1235 and then 12.35.
     */
    private static double roundTo(double value, int decimals) {
        return (int)(value * 100.0 + 0.5) / 100.0;
    }
    
    protected final void paintContent(Graphics g, PaintContext theme, int width, int height, boolean focused) {
        int base;
        
        // paint background
        g.setColor(focused ? 0x00688B : 0x6CA6CD);
        g.fillRect(0, 0, width, height);
        
        // set font
        g.setFont(font);
        
        // paint "total"
        g.setColor(0xFEFEFE);
        g.drawString(LocalizedStrings.LabelTotal[AppSettings.languageIndex], 2, 2, Graphics.LEFT | Graphics.TOP);

        // paint "incomings"
        g.drawString(LocalizedStrings.LabelIncomeColon[AppSettings.languageIndex], width / 2 - 2, 2, Graphics.HCENTER | Graphics.TOP);

        // paint "outgoings"
        g.drawString(LocalizedStrings.LabelOutgoingsColon[AppSettings.languageIndex], width - 2, 2, Graphics.RIGHT | Graphics.TOP);

        // The second line starts one font height plus a 2 px gap below the top 2 px margin, which
        // together with a 2 px bottom margin makes the 6 px added to the height.
        base = 2 + (font.getHeight() + 2);

        // paint value
        g.setColor(0x339900);
        // Centered at width / 2 - 2, the same anchor as the income label, so the value sits under
        // its caption.
        g.drawString(String.valueOf(firstValue), width / 2 - 2, base, Graphics.HCENTER | Graphics.TOP);

        // paint value
        g.setColor(0xcc0033);
        g.drawString(String.valueOf(secondValue), width - 2, base, Graphics.RIGHT | Graphics.TOP);
    }
    
    public final int[] computePreferredSize(PaintContext theme, int width, int height) {
        return new int[] { width, this.height};
    }
}
