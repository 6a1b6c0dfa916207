package unnamed;

import tj.pardokht.app.Labels;
import tj.pardokht.app.Texts;

/**
 * Each entry is itself a screen, added as an item with this form as its parent.
 */
public final class SubMenuScreen extends BackForm {
   public SubMenuScreen(String title, BaseScreen parent) {
      super(title, parent);
      this.setSoftKeys(Labels.backLabel, Labels.openLabel);
      this.needsScrollbar();
   }

   /**
    * clearItems first keeps a rebuild from duplicating entries. The order of the addItem calls is
    * the display order.
    */
   public final void needsScrollbar() {
      this.clearItems();
      this.addItem(new AuthTask(this));
      this.addItem(new AgentBalanceTask(this));
      this.addItem(new TerminalListScreen3(Texts.subSearchTitle[AppSettings.languageIndex], this));
      this.addItem(new ComposeScreen(Texts.composeTitle[AppSettings.languageIndex], this));
      this.addItem(new ReportForm2(Texts.secondReportTitle[AppSettings.languageIndex], this));
      this.addItem(new EncashForm(Texts.encashTitle[AppSettings.languageIndex], this));
      this.addItem(new ReportForm(Texts.reportTitle[AppSettings.languageIndex], this));
      this.addItem(new MainMenuScreen(Texts.subMainMenuTitle[AppSettings.languageIndex], this));
      this.addItem(new BalanceScreen(Texts.balanceTitle[AppSettings.languageIndex], this));
   }
}
