package unnamed;

import tj.pardokht.app.Labels;
import tj.pardokht.app.LocalizedStrings;

/**
 * Each entry is itself a screen, added as an item with this form as its parent.
 */
public final class SubMenuScreen extends BackForm {
   public SubMenuScreen(String title, BaseScreen parent) {
      super(title, parent);
      this.setSoftKeys(Labels.labelBack, Labels.labelSelect);
      this.needsScrollbar();
   }

   /**
    * clearItems first keeps a rebuild from duplicating entries. The order of the addItem calls is
    * the display order.
    */
   public final void needsScrollbar() {
      this.clearItems();
      this.setBackScreen(new AuthTask(this));
      this.setBackScreen(new AgentBalanceTask(this));
      this.setBackScreen(new TerminalListScreen3(LocalizedStrings.TitleSearchPaymentAlt[AppSettings.languageIndex], this));
      this.setBackScreen(new ComposeScreen(LocalizedStrings.TitleHistoryCashDesk[AppSettings.languageIndex], this));
      this.setBackScreen(new ReportForm2(LocalizedStrings.TitleHistoryExternalCash[AppSettings.languageIndex], this));
      this.setBackScreen(new EncashForm(LocalizedStrings.TitleEncashmentHistory[AppSettings.languageIndex], this));
      this.setBackScreen(new ReportForm(LocalizedStrings.TitleTurnoverPeriod[AppSettings.languageIndex], this));
      this.setBackScreen(new MainMenuScreen(LocalizedStrings.TitleDailyReport[AppSettings.languageIndex], this));
      this.setBackScreen(new BalanceScreen(LocalizedStrings.TitleTraffic[AppSettings.languageIndex], this));
   }
}
