/*
 * Lists cash history rows under one date header line, with an AmountRowItem per row and a
 * TotalsItem footer summed during construction.
 */
package unnamed;

import javax.microedition.lcdui.Font;

import tj.pardokht.app.Labels;
import tj.pardokht.app.LocalizedStrings;

public final class CashHistoryScreen extends ScrollableList {
   private final BaseScreen parentScreen;
   private AmountRowItem lastItem;
   private double secondTotal;
   private double firstTotal;

   public CashHistoryScreen(String title, String header, String[][] rows, BaseScreen parent) {
      this.setTitle(title);
      this.setSoftKeys(Labels.labelBack, null);
      this.parentScreen = parent;
      this.firstTotal = this.secondTotal = 0.0D;
      WrappedTextItem headerItem;
      (headerItem = new WrappedTextItem()).setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL));
      headerItem.setText(new StringBuffer()
         .append(LocalizedStrings.LabelInDate[AppSettings.languageIndex])
         .append(" ")
         .append(header)
         .toString());
      this.addItem(headerItem);

      for(int i = 0; i < rows.length; ++i) {
         // firstTotal sums column 3 and secondTotal column 2, and they reach TotalsItem in that
         // order; a non-numeric cell throws from Double.parseDouble and no screen is built.
         this.firstTotal += Double.parseDouble(rows[i][3]);
         this.secondTotal += Double.parseDouble(rows[i][2]);
         this.lastItem = new AmountRowItem(rows[i]);
         this.addItem(this.lastItem);
      }

      this.addItem(new TotalsItem(this.firstTotal, this.secondTotal));
   }

   protected final void onDismiss() {
      this.parentScreen.show();
   }
}
