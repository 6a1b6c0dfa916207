/*
 * Draws a selectable list row that shows one line of text, taken from the second element of its
 * row array, in a small plain font. When focused, it fills its area with a blue highlight and
 * draws the text in near-white. Text wider than the item is cut down and ends with " ...". Its
 * preferred size is the offered width and one font height plus a 2-pixel margin above and below.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A kind of item that has only one text line, 
 * resizable, with ellipsis in the right side 
 * if narrow.
 */
final class TruncatedTextItem extends UiComponent {
        
        private String[] row;
        private int rowHeight;
        
        private String text;
        
        private Font font;
        
        public TruncatedTextItem(final SubAgentListScreen parent, final String[] row) {
                this.row = row;
                this.text = row[1];
                this.font = Fonts.plainSmall;
                // The two 2s are the top and bottom margins; paintContent draws the text 2 pixels
                // from the top.
                this.rowHeight = this.font.getHeight() + 2 + 2;
        }
        
        public final boolean isInteractive() {
                return true;
        }
        
        protected final void paintContent(final Graphics g, final PaintContext theme, final int width, final int height, final boolean focused) {
                if (focused) {
                        g.setColor(0xAAAAFF);
                        g.fillRect(0, 0, width, height);
                }
                
                int color = (focused ? 0xFEFEFE : 0x000000);
                g.setColor(color);
                g.setFont(this.font);
                
                String visible = this.text;
                final int spacer = 2;
                String ellipsis = " ...";
                int ellipsisWidth = this.font.stringWidth(ellipsis);
                int ellipsizeAfter = width - spacer - ellipsisWidth;
                int actualWidth = this.font.stringWidth(this.text);
                if (actualWidth > ellipsizeAfter) {
                        // The number of characters kept is estimated from the average character
                        // width. With width 100 and an ellipsis 12 pixels wide, ellipsizeAfter is
                        // 86; a 40-character text 172 pixels wide keeps 86*40/172 = 20 characters.
                        // Uneven character widths can make the result slightly wider or narrower
                        // than the room available.
                        int characterLength = (ellipsizeAfter * this.text.length())
                                / actualWidth;
                        visible = this.text.substring(0, characterLength) + ellipsis;
                }
                g.drawString(visible, spacer, spacer, Graphics.TOP | Graphics.LEFT);
        }
        
        public final int[] computePreferredSize(final PaintContext theme, final int width, final int height) {
                return new int[] {
                        width,
                                this.rowHeight
                };
        }
        
        /**
         * Returns the same array the constructor received, not a copy.
         */
        static String[] getRow(TruncatedTextItem obj) {
                return obj.row;
        }
}
