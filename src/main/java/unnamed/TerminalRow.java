/*
 * Draws one selectable list row in two lines of small proportional text. The top line has the name
 * on the left and a localized count label right-aligned. The bottom line has a localized sum label
 * with payFrom/payTo. The row height is set once in the constructor as two font heights plus two
 * pixels. The preferred width is the width offered by the caller. Selection switches the fill and
 * text colours.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import tj.pardokht.app.LocalizedStrings;

final class TerminalRow extends UiComponent {
   private String name;
   private String count;
   private String payFrom;
   private String payTo;
   private int rowHeight;
   private Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);

   public TerminalRow(TurnoverScreen screen, String name, String count, String payFrom, String payTo) {
      this.name = name;
      this.count = count;
      this.payFrom = payFrom;
      this.payTo = payTo;
      this.rowHeight = 2 * this.font.getHeight() + 2;
   }

   public final boolean isInteractive() {
      return true;
   }

   protected final synchronized void paintContent(Graphics graphics, PaintContext theme, int width, int height, boolean selected) {
      graphics.setColor(selected ? 7120589 : 14474460);
      graphics.fillRect(0, 0, width, height);
      graphics.setFont(this.font);
      graphics.setColor(selected ? 16711422 : 0);
      String countText = new StringBuffer()
         .append(LocalizedStrings.LabelCountAlt[AppSettings.languageIndex])
         .append(" ")
         .append(this.count)
         .toString();
      graphics.drawString(countText, width - 2, 1, Graphics.TOP | Graphics.RIGHT);
      String shownName = this.name;
      int ellipsisWidth = this.font.stringWidth(" ...");
      // This is the space left for the name after the count text, the " ..." suffix and 6 pixels
      // of margin.
      int available = width - this.font.stringWidth(countText) - ellipsisWidth - 6;
      int nameWidth;
      // shorten the name so it fits beside the count
      if ((nameWidth = this.font.stringWidth(this.name)) > available) {
         // The number of characters is scaled by the ratio of widths, which assumes an average
         // character width. For example, 60 px available for a 120 px name of 20 chars keeps 10
         // chars. No space at all leaves only " ...".
         int length = available > 0 ? available * this.name.length() / nameWidth : 0;
         shownName = new StringBuffer().append(this.name.substring(0, length)).append(" ...").toString();
      }

      graphics.drawString(shownName, 1, 1, Graphics.TOP | Graphics.LEFT);
      // The second line starts below the first line's font height plus the one-pixel top margin
      // and a one-pixel gap.
      int secondLine = 1 + (this.font.getHeight() + 1);
      graphics.drawString(new StringBuffer()
         .append(LocalizedStrings.LabelSumThird[AppSettings.languageIndex])
         .append(" ")
         .append(this.payFrom)
         .append("/")
         .append(this.payTo)
         .toString(), 1, secondLine, Graphics.TOP | Graphics.LEFT);
      graphics.setColor(13421772);
      graphics.drawLine(0, height, width, height);
   }

   public final int[] computePreferredSize(PaintContext theme, int width, int height) {
      return new int[]{width, this.rowHeight};
   }
}
