/*
 * Turns history rows, already split into string arrays, into a scrollable list: a date line, an
 * opening-balance line, one AmountRowItem per row and a TotalsItem footer. Both totals are summed
 * while the rows are added, so the footer is fixed once construction ends.
 */
package unnamed;

import javax.microedition.lcdui.Font;

import tj.pardokht.app.Labels;
import tj.pardokht.app.LocalizedStrings;

/**
 * A screen that lists detail rows with a header, an amount row
 * for each detail and a totals footer; dismissing it shows the previous screen.
 */
public final class BankHistoryScreen extends ScrollableList {
        private final BaseScreen navigator;
        /**
         * Holds only the most recently added row item; each pass of the loop overwrites it.
         */
        private AmountRowItem itemRow;
        private double totalCount;
        private double totalPrice;
        
        public BankHistoryScreen(String title, String inDate, String openingBalance, String[][] details, BaseScreen previous) {
                super();
                this.setTitle(title);
                this.setSoftKeys(Labels.labelBack, null);
                this.navigator = previous;
                
                // summary
                this.totalPrice = 0.0;
                this.totalCount = 0.0;
                
                StringItem spacerItem = new StringItem();
                spacerItem.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL));
                spacerItem.setText(LocalizedStrings.LabelInDateThird[AppSettings.languageIndex] + ' ' + inDate);
                this.addItem(spacerItem);
                
                WrappedTextItem inDateItem = new WrappedTextItem();
                inDateItem.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                inDateItem.setText(LocalizedStrings.LabelOpeningBalance[AppSettings.languageIndex] + ' ' + openingBalance);
                this.addItem(inDateItem);
                // Column 3 feeds totalPrice and column 2 feeds totalCount; rows whose column 3 is
                // "10.5" and "4" leave totalPrice at 14.5. A null or non-numeric cell makes
                // Double.parseDouble throw, and the screen is not built.
                for (int i = 0; i < details.length; i++) {
                    totalPrice += Double.parseDouble(details[i][3]);
                    totalCount += Double.parseDouble(details[i][2]);
                    
                    this.itemRow = new AmountRowItem(details[i]);
                    this.addItem(this.itemRow);
                }
                
                // add totals item in a footer
                this.addItem(new TotalsItem(this.totalPrice, this.totalCount));
        }
        
        /**
         * Returns to the screen given as previous.
         */
        protected final void onDismiss() {
                this.navigator.show();
        }
}
