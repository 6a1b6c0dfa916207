/*
 * Shows a reports menu with back and select soft keys. refresh fills it with nine report entries,
 * and each entry gets this menu as its parent. Entries that take a title get one in the language
 * set by AppSettings.languageIndex.
 */
package unnamed;

import tj.pardokht.app.Labels;
import tj.pardokht.app.LocalizedStrings;

public final class ReportsMenu extends BackForm {
   public ReportsMenu(String title, BaseScreen parent) {
      super(title, parent);
      this.setSoftKeys(Labels.labelBack, Labels.labelSelect);
      this.refresh();
   }

   /**
    * The list is cleared first, so calling this again replaces the entries instead of adding more.
    * The order of the addEntry calls sets each entry's position, so CashHistoryForm is at index 3.
    */
   public final void refresh() {
      this.clearItems();
      this.addEntry(new BalanceTask(this));
      this.addEntry(new SubAgentBalanceTask(this));
      this.addEntry(new PaySearchForm(LocalizedStrings.TitleSearchPaymentAlt[AppSettings.languageIndex], this));
      this.addEntry(new CashHistoryForm(LocalizedStrings.TitleHistoryCashDesk[AppSettings.languageIndex], this));
      this.addEntry(new BankHistoryForm(LocalizedStrings.TitleHistoryExternalCash[AppSettings.languageIndex], this));
      this.addEntry(new EncashForm(LocalizedStrings.TitleEncashmentHistory[AppSettings.languageIndex], this));
      this.addEntry(new TurnoverForm(LocalizedStrings.TitleTurnoverPeriod[AppSettings.languageIndex], this));
      this.addEntry(new DailyReportForm(LocalizedStrings.TitleDailyReport[AppSettings.languageIndex], this));
      this.addEntry(new TrafficScreen(LocalizedStrings.TitleTraffic[AppSettings.languageIndex], this));
   }
}
