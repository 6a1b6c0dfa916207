/*
 * Builds a list from report rows. The constructor reads each XmlNode's attributes as strings, adds
 * one TerminalRow per node and sums the count, payfrom and realpay values. It then adds a
 * BalanceItem holding those sums. The select key or a tap without dragging runs onSelect, and
 * dismiss shows the screen passed in as p.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

import tj.pardokht.app.Labels;

/**
 * A scrollable screen listing summary rows (count, paid and credited amounts)
 * followed by a totals row.
 */
public final class TurnoverScreen extends ScrollableList {
        
        private BaseScreen navigator;
        private int totalCount;
        private double totalPayFrom;
        private double totalRealPay;
        
        public TurnoverScreen(String title, Vector source, BaseScreen p) {
                super();
                
                this.navigator = p;                
                this.setTitle(title);
                this.setSoftKeys(Labels.labelBack, null);                
                this.totalRealPay = 0.0;
                this.totalPayFrom = 0.0;
                this.totalCount = 0;
                // Totals are summed in list order. For example, rows with count "2" and "3" and
                // payfrom "10.50" and "4.50" give totalCount 5 and totalPayFrom 15.0. If a row's
                // count, payfrom or realpay is missing or not a number, parseInt or parseDouble
                // throws and the constructor does not finish.
                for (int i = 0; i < source.size(); i++) {
                        Object rowNode = source.elementAt(i);
                        Hashtable params = ((XmlNode) rowNode).toHashtable();
                        String name;
                        // A row without a name attribute is labelled with its date attribute
                        // instead.
                        if ((String) params.get("name") == null) {
                                name = (String) params.get("date");
                        } else {
                                name = (String) params.get("name");
                        }
                        String count = (String) params.get("count");
                        String pf = (String) params.get("payfrom");
                        String pr = (String) params.get("realpay");
                        this.totalPayFrom += Double.parseDouble(pf);
                        this.totalRealPay += Double.parseDouble(pr);
                        
                        this.totalCount += Integer.parseInt(count);
                        
                        TerminalRow item = new TerminalRow(this, name, count, pf, pr);
                        this.addItem(item);
                }
                
                // The totals row is added after all data rows, so it is always the last item.
                this.addItem(new BalanceItem(this.totalCount, this.totalPayFrom, this.totalRealPay));
        }
        
        protected final void onPointerReleased(int x, int y) {
                super.onPointerReleased(x, y);
                // a tap without dragging acts like the select key (-5)
                if (this.dragging == false)
                        this.onKeyPressed(-5);
        }
        
        protected final void onKeyPressed(int keyCode) {
                super.onKeyPressed(keyCode); 
                
                // -5 is the select key code. The base class handles the key first, then onSelect
                // runs.
                if (keyCode == -5) {
                        this.onSelect();
                }
        }
        
        /**
         * Back always returns to the screen given to the constructor.
         */
        protected final void onDismiss() {
                this.navigator.show();
        }  
}
