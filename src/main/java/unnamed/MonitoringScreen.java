/*
 * Builds a terminal-status list from the "tj.pardokht.app.terminals" record store, with one
 * StatusListItem per record. After those rows it adds a totals row and a colored counter row for
 * each status whose count is nonzero. The constructor calls refresh, which clears and rebuilds the
 * whole list on each call. The select key or a tap on a terminal row opens TerminalInfoTask for
 * that row's name, and the right soft key starts TerminalUpdateTask. Back refreshes the previous
 * screen only when it is a MainMenuScreen, then shows it.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import tj.pardokht.app.Labels;
import tj.pardokht.app.LocalizedStrings;

/**
 * A screen containing the terminal statuses read from the record store.
 * Selecting an item opens the details for that terminal.
 */
public final class MonitoringScreen extends ScrollableList {
        
        private BaseScreen navigator;
        private static AppSettings settings;
        private static InfoStore storage;
        
        static {
                // Runs once at class load, before any constructor, so both statics are set by the
                // time refresh runs.
                settings = AppSettings.getInstance();
                storage = InfoStore.getInstance();
        }
        
        public MonitoringScreen(String title, BaseScreen previous) {
                super();
                
                this.navigator = previous;
                
                this.setTitle(title);
                this.setSoftKeys(Labels.labelBack, Labels.labelUpdate);
                
                // Filling the list here means the screen has rows before it is first shown.
                this.refresh();
        }
        
        protected final void onPointerReleased(int x, int y) {
                super.onPointerReleased(x, y);
                // a tap without dragging acts like the select key (-5)
                if (this.dragging == false)
                        this.onKeyPressed(-5);
        }
        
        protected final void onKeyPressed(int keyCode) {
                // Base key handling runs first, so the item tested below is whatever is selected
                // after it.
                super.onKeyPressed(keyCode);
                
                // open details only when the selected item is a terminal row
                if (keyCode == -5 && this.getItem(this.getSelectedIndex()) instanceof StatusListItem) {
                        // call up details screen
                        StatusListItem item = (StatusListItem) this.getItem(this.getSelectedIndex());
                        // The terminal's name taken from the row is all TerminalInfoTask receives
                        // besides this screen.
                        String name = StatusListItem.getTitle(item);
                        TerminalInfoTask task = new TerminalInfoTask(name, this);
                        task.show();
                }
        }
        
        /**
         * Starts the status update with this screen as its parent.
         */
        protected final void onSelect() {
                // This screen is passed to the task as its parent.
                TerminalUpdateTask updateTask = new TerminalUpdateTask(this);                
                updateTask.show();
        }
        
        protected final void onDismiss() {
                // Any other kind of previous screen is shown without a refresh.
                if (this.navigator instanceof MainMenuScreen) {
                        ((MainMenuScreen) this.navigator).refresh();
                }
                
                this.navigator.show();
        }  
        
        public final void refresh() {
                // reload terminal rows from the record store,
                // then add the totals row and the status counters
                
                this.clearItems();
                
                // Counts for status codes 0, 1 and 2; bill counts sum as ints and bill sums as
                // doubles across every listed record.
                int nWorker = 0;
                int nFaulty = 0;
                int nNotWorking = 0;
                int nTotalBills = 0;
                double sTotalBills = 0;                
                
                try {
                        // dis ends up pointing at the last record's stream, and only that one is
                        // closed below.
                        RecordStore rs = null;
                        DataInputStream dis = null;
                        
                        try {
                                // With the create flag set, a missing store is created empty, so
                                // no rows are added and every total stays zero.
                                rs = RecordStore.openRecordStore("tj.pardokht.app.terminals", true);
                                RecordIntComparator rec = new RecordIntComparator(this);
                                RecordEnumeration terminals = null;
                                
                                // Showing sub-agents' terminals lists every record; otherwise only records the
                                // filter accepts for the stored agent id appear. Both are
                                // sorted by RecordIntComparator and are not kept updated.
                                if (AppSettings.showSubagentTerminals) {
                                        // Passing false for keepUpdated makes the enumeration a
                                        // snapshot, so records changed later are not picked up
                                        // until refresh runs again.
                                        terminals = rs.enumerateRecords(null, rec, false);
                                } else {
                                        // only records accepted by the filter appear
                                        terminals = rs.enumerateRecords(new MonitoringRecordFilter(this, InfoStore.agentId), rec, false);
                                }
                                int id, type;
                                String name, billcount, billsum;
                                String cashbox;
                                
                                // Each record is read as UTF, int status, UTF name, UTF cashbox,
                                // UTF bill count, UTF bill sum, and the reads must keep that
                                // order.
                                while (terminals.hasNextElement()) {
                                        id = terminals.nextRecordId();
                                        dis = new DataInputStream(new ByteArrayInputStream(rs.getRecord(id)));
                                        
                                        // the leading field is not used here
                                        dis.readUTF();
                                        type = dis.readInt();
                                        name = dis.readUTF();
                                        cashbox = dis.readUTF();
                                        billcount = dis.readUTF();
                                        billsum  = dis.readUTF();
                                        
                                        // tally the terminals by status
                                        switch (type) {
                                                // A status outside 0 to 2, such as 3, adds to no
                                                // counter, but its row and its bill totals are still
                                                // added.
                                                case 0:
                                                        nWorker += 1;
                                                        break;
                                                case 1:
                                                        nFaulty += 1;
                                                        break;
                                                case 2:
                                                        nNotWorking += 1;
                                                        break;
                                        }
                                        
                                        // Bill fields must be numeric text; with "3"/"1.50" and
                                        // "2"/"4.25" the totals become 5 and 5.75. A non-numeric
                                        // value throws into the outer catch, which skips the
                                        // remaining records but keeps the rows already added.
                                        nTotalBills += Integer.parseInt(billcount);
                                        sTotalBills += Double.parseDouble(billsum);
                                        
                                        // Nulling cashbox before the item is built is how the
                                        // names setting hides it.
                                        if (AppSettings.showTerminalNames == false) {
                                                cashbox = null;
                                        }
                                        
                                        StatusListItem newItem = new StatusListItem(this, type, name, billcount, billsum, cashbox);
                                        this.addItem(newItem);
                                }
                                // The enumeration is released before the store is closed.
                                terminals.destroy();
                                rs.closeRecordStore();
                        } catch (RecordStoreException e) {
                                
                        }
                        
                        // If no record was read, dis is still null and the exception lands in the
                        // outer catch, so the rows after this block are added either way.
                        dis.close();
                } catch (Exception e) { }
                
                // The totals row is always added, showing 0 and 0.0 when nothing was read; its
                // third value is fixed at 0.0.
                BalanceItem itemProperty = new BalanceItem(nTotalBills, sTotalBills, 0.0);
                this.addItem(itemProperty);
                
                // only shown if there is at least one working terminal
                if (nWorker > 0) {
                        // The three counter rows differ only in colors and label, and they appear
                        // in the order working, faulty, not working.
                        StringItem itemCounters = new StringItem();
                        itemCounters.hasBackground = true;
                        itemCounters.backgroundColor = 0x3D9B4A; // green
                        itemCounters.setColor(0xFEFEFE); // white
                        itemCounters.setFont(Fonts.boldSmall);
                        // Adding the char ' ' to the string inserts a space, so a count of 4 shows
                        // as the label followed by " 4".
                        itemCounters.setText(LocalizedStrings.LabelWorkerTerminals[AppSettings.languageIndex] + ' ' + nWorker);
                        this.addItem(itemCounters);
                }
                
                // only shown if there is at least one faulty terminal
                if (nFaulty > 0) {
                        // A faulty count of 0 adds no row.
                        StringItem itemCounters = new StringItem();
                        itemCounters.hasBackground = true;
                        itemCounters.backgroundColor = 0xFFFF00; // yellow
                        itemCounters.setColor(0x000000); // black
                        itemCounters.setFont(Fonts.boldSmall);
                        itemCounters.setText(LocalizedStrings.LabelFaultyTerminals[AppSettings.languageIndex] + ' ' + nFaulty);
                        this.addItem(itemCounters);
                }
                
                // only shown if there is at least one terminal that is not working
                if (nNotWorking > 0) {
                        // A not-working count of 0 adds no row.
                        StringItem itemCounters = new StringItem();
                        itemCounters.hasBackground = true;
                        itemCounters.backgroundColor = 0xFF0000; // red
                        itemCounters.setColor(0xFEFEFE); // white
                        itemCounters.setFont(Fonts.boldSmall);
                        itemCounters.setText(LocalizedStrings.LabelNotWorking[AppSettings.languageIndex] + ' ' + nNotWorking);
                        this.addItem(itemCounters);
                }
        }
}
