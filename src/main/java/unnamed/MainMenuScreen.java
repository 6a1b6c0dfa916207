/*
 * Main menu with nine entries, each bound to a key and an action code from 1 to 9. A positive key
 * code picks the entry whose value matches it, and the select codes -5 and -21 take the
 * highlighted entry. A tap that is not a drag counts as -5. The code then goes through a switch
 * that opens the matching screen with this menu as parent. The monitoring entry first checks the
 * terminals record store and offers a download when the store is missing or empty. The exit soft
 * key asks for confirmation.
 */
package unnamed;

import java.util.Enumeration;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreFullException;
import javax.microedition.rms.RecordStoreNotFoundException;

import tj.pardokht.app.LocalizedStrings;

public final class MainMenuScreen extends ScrollableList {
   /**
    * Set to this on every key press and read only through the static getCurrentMenu accessor.
    */
   private MainMenuScreen currentMenu;

   public MainMenuScreen() {
      this.setTitle(LocalizedStrings.TitleMainMenu[AppSettings.languageIndex]);
      this.setSoftKeys(LocalizedStrings.ButtonExit[AppSettings.languageIndex], null);
      this.refresh();
   }

   public final void refresh() {
      // Clearing first lets refresh be called again without duplicating entries, and picks up the
      // current language index and message count.
      this.clearItems();
      // The fourth argument is the action code that onKeyPressed's switch acts on.
      this.addItem(new MainMenuItem(this, LocalizedStrings.TitleMonitoring[AppSettings.languageIndex], "/images/mm_1.png", 1, '1'));
      this.addItem(new MainMenuItem(this, LocalizedStrings.LabelBalance[AppSettings.languageIndex], "/images/mm_2.png", 2, '2'));
      this.addItem(new MainMenuItem(this, LocalizedStrings.LabelSubagentBalance[AppSettings.languageIndex], "/images/mm_3.png", 3, '3'));
      this.addItem(new MainMenuItem(this, LocalizedStrings.TitleReports[AppSettings.languageIndex], "/images/mm_4.png", 4, '4'));
      this.addItem(new MainMenuItem(this, LocalizedStrings.TitleSearchPayment[AppSettings.languageIndex], "/images/mm_5.png", 5, '5'));
      // The message count from AppSettings.shortMessage is shown in parentheses, e.g. "Messages
      // (3)". The same string is rebuilt when case 6 opens the messages menu, so both titles
      // match.
      this.addItem(new MainMenuItem(this, new StringBuffer()
         .append(LocalizedStrings.TitleMessages[AppSettings.languageIndex])
         .append(" (")
         .append(AppSettings.shortMessage)
         .append(")")
         .toString(), "/images/mm_6.png", 6, '6'));
      this.addItem(new MainMenuItem(this, LocalizedStrings.TitleService[AppSettings.languageIndex], "/images/mm_7.png", 7, '7'));
      this.addItem(new MainMenuItem(this, LocalizedStrings.TitleSettings[AppSettings.languageIndex], "/images/mm_8.png", 8, '8'));
      this.addItem(new MainMenuItem(this, LocalizedStrings.TitleInformationAlt[AppSettings.languageIndex], "/images/mm_9.png", 9, '9'));
   }

   protected final void onDismiss() {
      (new ExitConfirmScreen(this, LocalizedStrings.TitleExit[AppSettings.languageIndex], LocalizedStrings.MessageConfirmQuit[AppSettings.languageIndex], this)).show();
   }

   /**
    * Only a release that ended no drag is turned into the select code -5, which opens the
    * highlighted item. Scrolling by dragging therefore opens nothing.
    */
   protected final void onPointerReleased(int x, int y) {
      super.onPointerReleased(x, y);
      if (!this.dragging) {
         this.onKeyPressed(-5);
      }

   }

   protected final void onKeyPressed(int keyCode) {
      // The base class handles the key first, then this method looks for an action.
      super.onKeyPressed(keyCode);
      this.currentMenu = this;
      // Code 0 matches no case, so keys that are neither a bound key nor a select key do nothing
      // here.
      int code = 0;
      // a positive key code picks the item bound to that key
      if (keyCode > 0) {
         Enumeration items = this.elements();

         while(items.hasMoreElements()) {
            MainMenuItem item;
            // The cast relies on refresh adding only MainMenuItem objects. The first match is
            // highlighted, and the loop stops there.
            if ((item = (MainMenuItem)items.nextElement()).getValue() == keyCode) {
               code = item.getCode();
               this.selectItem(item);
               break;
            }
         }
      }

      // the select keys open the highlighted item
      if (keyCode == -5 || keyCode == -21) {
         // A select key uses the highlighted entry, so the list must not be empty. refresh always
         // fills it with nine entries.
         MainMenuItem selected = (MainMenuItem)this.getItem(this.getSelectedIndex());
         code = selected.getCode();
      }

      // Each case from 2 to 9 opens a new screen with this menu as parent, so returning from it
      // comes back here.
      switch(code) {
      case 1:
         RecordStore store;
         // The specific handlers come before the general one because RecordStoreNotFoundException
         // and RecordStoreFullException both extend RecordStoreException. A full store shows a
         // memory alert, and any other store failure shows a generic error.
         try {
            // The store is opened without being created, so a missing store raises
            // RecordStoreNotFoundException. An empty store is turned into the same exception, so
            // both cases show the "no terminals" warning. The store is only counted, then closed.
            if ((store = RecordStore.openRecordStore("tj.pardokht.app.terminals", false)).getNumRecords() == 0) {
               store.closeRecordStore();
               throw new RecordStoreNotFoundException("");
            }
            // The store is closed before the monitoring screen opens, so the count check holds no
            // open handle.
            store.closeRecordStore();

            (new MonitoringScreen(LocalizedStrings.TitleMonitoring[AppSettings.languageIndex], this)).show();
         } catch (RecordStoreNotFoundException e) {
            (new LoadTerminalsConfirmScreen(this, LocalizedStrings.TitleAttention[AppSettings.languageIndex], LocalizedStrings.MessageEmptyListDownload[AppSettings.languageIndex], this)).show();
         } catch (RecordStoreFullException e) {
            (new AlertScreen(LocalizedStrings.TitleError[AppSettings.languageIndex], LocalizedStrings.MessageMemoryFull[AppSettings.languageIndex], this)).show();
         } catch (RecordStoreException e) {
            (new AlertScreen(LocalizedStrings.TitleError[AppSettings.languageIndex], LocalizedStrings.MessageUnknownError[AppSettings.languageIndex], this)).show();
         }
         break;
      case 2:
         (new BalanceTask(this)).show();
         break;
      case 3:
         (new SubAgentBalanceTask(this)).show();
         break;
      case 4:
         (new ReportsMenu(LocalizedStrings.TitleReports[AppSettings.languageIndex], this)).show();
         break;
      case 5:
         (new PaySearchForm(LocalizedStrings.TitleSearchPayment[AppSettings.languageIndex], this)).show();
         break;
      case 6:
         (new MessagesMenu(new StringBuffer()
            .append(LocalizedStrings.TitleMessages[AppSettings.languageIndex])
            .append(" (")
            .append(AppSettings.shortMessage)
            .append(")")
            .toString(), this)).show();
         break;
      case 7:
         (new ServiceMenu(LocalizedStrings.TitleService[AppSettings.languageIndex], this)).show();
         break;
      case 8:
         (new SettingsMenu(LocalizedStrings.TitleSettings[AppSettings.languageIndex], this)).show();
         break;
      case 9:
         (new InformationMenu(LocalizedStrings.TitleInformationAlt[AppSettings.languageIndex], this)).show();
      }

   }

   /**
    * Returns null until a key has been pressed on the given screen.
    */
   static MainMenuScreen getCurrentMenu(MainMenuScreen screen) {
      return screen.currentMenu;
   }
}
