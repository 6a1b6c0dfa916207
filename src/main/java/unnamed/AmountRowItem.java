package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import tj.pardokht.app.LocalizedStrings;

// transaction list row
public final class AmountRowItem extends UiComponent {
    private Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    private int height;
    private Image icon;
    private String label, detail, amountText, altAmount, trailing, valueText;
    private int valueColor;
    // accepts array with:
    // [0] = text of the first line
    // [1] = text of the second line
    // [2] = amount shown with the minus icon when not zero
    // [3] = amount shown with the plus icon otherwise
    // [4] = text at the right of the first line
    public AmountRowItem(String[] entries) {
        label = entries[0];
        detail = entries[1];
        amountText = entries[2];
        altAmount = entries[3];
        trailing = entries[4];
        
        icon = null;
        // show correct amount for outgoings/incomings
        if (Double.parseDouble(amountText) == 0.0) {
            valueText = altAmount;
            valueColor = 0x339900;
            try { icon = Image.createImage("/images/plus.png"); } 
            catch (IOException e) {}
        } 
        else { 
            valueText = amountText; 
            valueColor = 0xcc0033; 
            try { icon = Image.createImage("/images/minus.png"); } 
            catch (IOException e) {}
        }
        height = (font.getHeight() << 1) + 6;
    }
    
    public final boolean isInteractive() {
        return true;
    }
    
    protected final void paintContent(Graphics g, PaintContext theme, int width, int height, boolean focused) {
        int v, base, clip, textHeight = font.getHeight();
        
        // paint background
        g.setColor(focused ? 0x6CA6CD : 0xDCDCDC);
        g.fillRect(0, 0, width, height);
        
        // set font
        g.setFont(font);
        int textColor = focused ? 0xFEFEFE : 0;
        
        // width taken by the caption and the trailing text
        v = font.stringWidth(LocalizedStrings.LabelFrom[AppSettings.languageIndex] + "  ...");
        clip = font.stringWidth(trailing) + v + 8;

        // get clipped string segments
        String s1 = label;
        if ((v = font.stringWidth(label)) > width - clip) {
            v = s1.length() * (width - clip) / v;
            s1 = s1.substring(0, v) + " ...";
        }

        g.setColor(textColor);
        g.drawString(LocalizedStrings.LabelFrom[AppSettings.languageIndex] + " " + s1, 2, 2, Graphics.LEFT | Graphics.TOP);

        // paint trailing text
        g.drawString(trailing, width - 2, 2, Graphics.RIGHT | Graphics.TOP);
        base = 2 + (textHeight + 2);

        // paint icon left of the value
        if (icon != null) {
            v = 2 + font.stringWidth(valueText);
            g.drawImage(icon, width - v - 3, base + 0, Graphics.RIGHT | Graphics.TOP);
        }
        
        // paint second line
        s1 = detail;
        v = font.stringWidth(LocalizedStrings.LabelTo[AppSettings.languageIndex] + "  ...");
        clip = font.stringWidth(valueText) + v + icon.getWidth() + 8;
        if ((v = font.stringWidth(detail)) > width - clip) {
            v = s1.length() * (width - clip) / v;
            s1 = s1.substring(0, v) + " ...";
        }
        g.drawString(LocalizedStrings.LabelTo[AppSettings.languageIndex] + " " + s1, 2, base + 0, Graphics.LEFT | Graphics.TOP);
        g.setColor(valueColor);
        g.drawString(valueText, width - 2, base + 0, Graphics.RIGHT | Graphics.TOP);
    }
    
    public final int[] computePreferredSize(PaintContext theme, int width, int height) {
        return new int[] { width, this.height };
    }
}
