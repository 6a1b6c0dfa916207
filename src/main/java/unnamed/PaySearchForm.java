/*
 * Builds a payment search form with an account field, a terminal choice and a status choice. The
 * terminal choice offers "all" followed by "[number] - name" entries read from the terminals
 * record store. The store is filtered by agent id unless sub-agent terminals are shown. Search is
 * refused with an alert while the account field is empty; otherwise a PaySearchTask is started
 * with this form. The task can reach the form's fields, parent and poster through the static
 * accessors.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Vector;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import tj.pardokht.app.Labels;
import tj.pardokht.app.LocalizedStrings;

public final class PaySearchForm extends ScrollableList {
   private BaseScreen parent;
   private PaySearchForm screen;
   private RadioChoiceItem terminalChoice;
   private RadioChoiceItem statusChoice;
   private TextFieldItem searchField;
   private Vector terminals;
   private HttpPoster http;

   public PaySearchForm(String title, BaseScreen parent) {
      this.setTitle(title);
      this.setSoftKeys(Labels.labelBack, Labels.labelSearch);
      this.parent = parent;
      this.searchField = new TextFieldItem();
      this.searchField.setEditorText(LocalizedStrings.LabelAccount[AppSettings.languageIndex]);
      this.searchField.setPhoneMode();
      // Phone mode plus a 20-character limit constrains what the account field accepts.
      this.searchField.setMaxSize(20);
      this.addItem(this.searchField);
      this.terminalChoice = new RadioChoiceItem();
      this.terminalChoice.setLabel(LocalizedStrings.LabelTerminalPlain[AppSettings.languageIndex]);
      // "All" occupies choice index 0, so the terminal at vector position i is choice i + 1.
      this.terminalChoice.appendChoice(LocalizedStrings.OptionAllFourth[AppSettings.languageIndex]);
      this.terminals = new Vector();
      // Must run before the loop below, which reads the vector it fills.
      this.loadTerminals();

      for(int i = 0; i < this.terminals.size(); ++i) {
         String terminal;
         terminal = (String)this.terminals.elementAt(i);
         this.terminalChoice.appendChoice(terminal);
      }

      this.addItem(this.terminalChoice);
      this.statusChoice = new RadioChoiceItem();
      this.statusChoice.setLabel(LocalizedStrings.LabelStatusAlt[AppSettings.languageIndex]);
      // Status choices are indexed 0 for all, then 1 and 2 for the two specific statuses.
      this.statusChoice.appendChoice(LocalizedStrings.OptionAllFifth[AppSettings.languageIndex]);
      this.statusChoice.appendChoice(LocalizedStrings.StatusHeldDuring[AppSettings.languageIndex]);
      this.statusChoice.appendChoice(LocalizedStrings.StatusWrongSecond[AppSettings.languageIndex]);
      this.addItem(this.statusChoice);
   }

   protected final void onSelect() {
      // Only the account field is checked; the AlertScreen gets this form as the screen to return
      // to.
      if (this.searchField.getText().equals("")) {
         (new AlertScreen(LocalizedStrings.TitleAttention[AppSettings.languageIndex], LocalizedStrings.MessageFillAllFields[AppSettings.languageIndex], this))
            .show();
      } else {
         // Set just before the task starts, so getScreen returns null until the first accepted
         // search.
         this.screen = this;
         (new PaySearchTask(this, LocalizedStrings.ButtonSearchAlt[AppSettings.languageIndex], LocalizedStrings.MessageSearchInProgress[AppSettings.languageIndex])).show();
      }
   }

   protected final void onDismiss() {
      this.parent.show();
   }

   // loads the stored terminals as "[number] - name" entries
   private void loadTerminals() {
      try {
         DataInputStream stream = null;
         try {
            // The create flag makes a missing store open empty, which leaves only the "all"
            // choice.
            RecordStore store = RecordStore.openRecordStore("tj.pardokht.app.terminals", true);
            RecordTimestampComparator comparator = new RecordTimestampComparator(this);
            RecordEnumeration records;
            // Showing sub-agents' terminals lists every record. Otherwise AgentRecordFilter keeps only those
            // matching the agent id.
            if (AppSettings.showSubagentTerminals) {
               records = store.enumerateRecords(null, comparator, false);
            } else {
               records = store.enumerateRecords(new AgentRecordFilter(this, InfoStore.agentId), comparator, false);
            }

            // Clearing first keeps repeated loads from duplicating entries.
            this.terminals.setSize(0);

            while(records.hasNextElement()) {
               int recordId = records.nextRecordId();
               (stream = new DataInputStream(new ByteArrayInputStream(store.getRecord(recordId)))).readUTF();
               // The leading UTF and the status int are read only to reach the number and name
               // that follow them.
               stream.readInt();
               String number = stream.readUTF();
               String name = stream.readUTF();
               // For number "105" and name "Market" the entry is "[105] - Market".
               String entry = new StringBuffer().append("[").append(number).append("] - ").append(name).toString();
               this.terminals.addElement(entry);
            }

            records.destroy();
            store.closeRecordStore();
         } catch (RecordStoreException e) {
         }

         // With no record read, stream is null and the outer catch absorbs the exception, leaving
         // the vector as filled so far.
         stream.close();
      } catch (Exception e) {
      }

   }

   static PaySearchForm getScreen(PaySearchForm screen) {
      return screen.screen;
   }

   /**
    * Returns its argument so a caller can store and use the poster in one expression.
    */
   static HttpPoster setHttp(PaySearchForm screen, HttpPoster http) {
      screen.http = http;
      return http;
   }

   static HttpPoster getHttp(PaySearchForm screen) {
      return screen.http;
   }

   static RadioChoiceItem getStatusChoice(PaySearchForm screen) {
      return screen.statusChoice;
   }

   static RadioChoiceItem getTerminalChoice(PaySearchForm screen) {
      return screen.terminalChoice;
   }

   static TextFieldItem getSearchField(PaySearchForm screen) {
      return screen.searchField;
   }

   static BaseScreen getParentScreen(PaySearchForm screen) {
      return screen.parent;
   }
}
