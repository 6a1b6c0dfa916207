package unnamed;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

// text item that wraps its text to the available width
public final class WrappedTextItem extends UiComponent {
    private String text, lines[];
    private int cachedWidth, contentHeight;
    private Font font;
    
    private int color = -1;
    private int lineLimit;
    
    protected final void reset() {
        lines = null;
        super.reset();
    }
    
    public final String getText() {
        return text;
    }
    
    public final synchronized void setText(String newText) {
        text = newText;
        reset();
    }
    
    private Font resolveFont(PaintContext theme) {
        return (font != null) ? font : theme.getTitleFont();
    }

    public final synchronized void setFont(Font newFont) {
        font = newFont;
        reset();
    }

    public final void setColor(int color) { 
        this.color = color;
    }

    // the item keeps the height of at least this many lines
    public final synchronized void setLineLimit(int lineLimit) {
        this.lineLimit = lineLimit;
        reset();
    }

    // an item painted inside another one is drawn while that one highlights it
    public final void setHighlighted(boolean highlighted) {
        setActive(highlighted);
    }

    protected final synchronized void paintContent(Graphics g, PaintContext theme, int width, int height, boolean focused) {
        int i, leading, top, left, align, lastEntryWidth;

        if (text != null) {
            // get font
            Font font = resolveFont(theme);
            g.setFont(font);

            // get text color
            g.setColor((color >= 0) ? color : 0);  // use item specific color if set, else use black

            // line height from the font, empty entries take half of it
            leading = font.getHeight();
            lastEntryWidth = leading / 2;
            
            // y position of the first line
            top = 0;  

            // get horizontal alignment
            align = getHorizontalAlignment();

            // get x anchor of text
            if (align == Graphics.LEFT)         left = 0;
            else if (align == Graphics.HCENTER) left = width / 2;
            else                                left = width;

            // calculate anchor
            align |= Graphics.TOP;

            if (lines == null || cachedWidth != width) {
                // update cache
                lines = wrapLines(font, text, width);
                cachedWidth = width;
            }
            
            // visible vertical range
            int begin = g.getClipY();
            int end = begin + g.getClipHeight();

            // draw each line
            for (i = 0; i < lines.length; i++) {
                // a null entry is an empty line of half height
                if (lines[i] == null) top += lastEntryWidth;
                else {
                    // paint only visible lines
                    if (top + leading < begin || top > end);
                    else g.drawString(lines[i], left, top, align);
                    top += leading;
                }
            }

            // store real content height
            contentHeight = top;
        }       
    }

    public final int[] computePreferredSize(PaintContext theme, int width, int height) {
        int i, h, xpad, ypad, prefWidth;
        
        prefWidth = contentHeight = 0;
        if (text != null) {
            Font font = resolveFont(theme);
            
            // consider wrapping
            if (lines == null || cachedWidth != width) {
                lines = wrapLines(font, text, width);
                cachedWidth = width;
            }
            
            // horizontal padding
            xpad = font.charWidth('O');

            // get sizes for the whole text block
            ypad = font.getHeight();

            int lastEntryWidth = ypad / 2;
            for (i = 0; i < lines.length; i++) {
                if (lines[i] == null) contentHeight += lastEntryWidth;
                else {                
                    h = font.stringWidth(lines[i]) + xpad;
                    if (h > prefWidth) prefWidth = h;
                    contentHeight += ypad;
                }
            }
        }

        int minHeight = lineLimit * resolveFont(theme).getHeight();
        if (contentHeight < minHeight) contentHeight = minHeight;
        if (prefWidth < 0) prefWidth = 0;
        if (prefWidth > width) prefWidth = width;

        return new int[] {prefWidth, contentHeight};
    }

    public final int getContentHeight() {
        if (lines == null) return super.getContentHeight();
        else return contentHeight;
    }
    
    private static String[] wrapLines(Font font, String text, int width) {
        String lines[] = null;
        if (text != null) {
            int i, lastBreak, lastSpace, begin, maxWidth, lastNonBreak;
            boolean enableTrim;
            boolean isBreakable, isWhitespace, isNewLine, isCarriageReturn;
            char c[];
            Vector v = new Vector();
            
            // loop stuff
            begin = lastBreak = lastSpace = 0; 
            enableTrim = true;

            // space for vertical scrollbar must not be included
            maxWidth = width - font.charWidth('O');

            c = text.toCharArray();
            for (i = 0; i < c.length; i++) {
                // break opportunity after '-' or '/'
                isBreakable = ((c[i] == '-') || (c[i] == '/'));

                // split by space
                isWhitespace = (c[i] == ' ');

                // line breaks
                isNewLine = (c[i] == '\n');
                isCarriageReturn = (c[i] == '\r') && (i + 1 == c.length || c[i + 1] != '\n');

                // since all breaks have the same effect we do not need to
                // differentiate between both; in "\r\n" the '\n' breaks and the '\r' is trimmed
                isCarriageReturn |= isNewLine;
                
                // width of current line
                lastNonBreak = font.charsWidth(c, begin, i - begin);
                
                // determine if we need to break
                if (isCarriageReturn || (lastNonBreak > maxWidth)) {
                    // case 1: we have a line break
                    // case 2: we have a break opportunity
                    // case 3: no break opportunity, break before the previous char
                    int end = (isCarriageReturn ? i : 
                        (lastBreak > begin ? lastBreak : i - 1));
                    String line = text.substring(begin, end);
                    line = trimLine(line, enableTrim);
                    v.addElement(line);

                    // skip the line break character
                    if (isCarriageReturn) {
                        begin = end + 1;

                        // a '\n' adds an empty entry
                        if (isNewLine) {
                            v.addElement(null);
                        }
                        enableTrim = true;
                    } else {
                        begin = end;
                        enableTrim = false;
                    }
                }

                // the breakable char stays at the end of the line
                if (isBreakable) lastBreak = i + 1;

                // a space makes the position after the last non-space char
                // a break opportunity
                if (isWhitespace) lastBreak = lastSpace + 1;
                else lastSpace = i;
            }

            // add remaining chars and trim
            String line = text.substring(begin);
            line = trimLine(line, enableTrim);
            v.addElement(line);

            // construct line array
            lines = new String[v.size()];
            Enumeration e = v.elements();
            int j = 0;
            while (e.hasMoreElements())
                lines[j ++] = (String)e.nextElement();
        }
        return lines;
    }

    private static String trimLine(String line, boolean enableTrim) {
        int i;
        
        // trim leading & trailing whitespace
        if (!enableTrim) line = line.trim();
        else {
            // remove trailing whitespace only
            for (i = line.length() - 1; i >= 0; i--) {
                if (line.charAt(i) > ' ') break;
            }
            line = line.substring(0, i + 1);
        }
        
        return line;
    }
}
