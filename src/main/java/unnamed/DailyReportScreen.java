/*
 * Shows report rows given as XmlNode elements, either one ResultItem per row followed by a
 * BalanceItem, or, when totalsOnly is set, a single BalanceItem. All totals are accumulated while
 * the constructor runs. A tap that is not a drag goes through onKeyPressed with -5, which calls
 * onSelect.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

import tj.pardokht.app.Labels;

public final class DailyReportScreen extends ScrollableList {
   private BaseScreen parent;
   private double totalFrom;
   private double totalTo;
   private int count;

   public DailyReportScreen(String title, boolean totalsOnly, Vector rows, BaseScreen parent) {
      this.parent = parent;
      this.setTitle(title);
      this.setSoftKeys(Labels.labelBack, null);
      this.totalTo = 0.0D;
      this.totalFrom = 0.0D;
      this.count = 0;
      int i;
      Hashtable fields;
      String first;
      String second;
      String third;
      String payTo;
      // Detailed mode: count is the number of rows, and rows with payfrom "5" and "2.5" give a
      // totalFrom of 7.5. The result attribute must parse as an int or the constructor throws.
      if (!totalsOnly) {
         for(i = 0; i < rows.size(); ++i) {
            fields = ((XmlNode)rows.elementAt(i)).toHashtable();
            first = (String)fields.get("account");
            second = (String)fields.get("result");
            third = (String)fields.get("payfrom");
            payTo = (String)fields.get("payto");
            this.totalFrom += Double.parseDouble(third);
            this.totalTo += Double.parseDouble(payTo);
            ++this.count;
            this.addItem(new ResultItem(this, Integer.parseInt(second), first, third, payTo));
         }

         this.addItem(new BalanceItem(this.count, this.totalFrom, this.totalTo));
      } else {
         // Totals mode adds no per-row items; count sums each row's count attribute, so rows with
         // counts "3" and "2" give 5.
         for(i = 0; i < rows.size(); ++i) {
            fields = ((XmlNode)rows.elementAt(i)).toHashtable();
            first = (String)fields.get("count");
            second = (String)fields.get("payfrom");
            third = (String)fields.get("payto");
            this.totalFrom += Double.parseDouble(second);
            this.totalTo += Double.parseDouble(third);
            this.count += Integer.parseInt(first);
         }

         this.addItem(new BalanceItem(this.count, this.totalFrom, this.totalTo));
      }
   }

   protected final void onPointerReleased(int x, int y) {
      super.onPointerReleased(x, y);
      if (!this.dragging) {
         this.onKeyPressed(-5);
      }

   }

   protected final void onKeyPressed(int keyCode) {
      super.onKeyPressed(keyCode);
      if (keyCode == -5) {
         this.onSelect();
      }

   }

   protected final void onDismiss() {
      this.parent.show();
   }
}
