package unnamed;

import tj.pardokht.app.Labels;
import tj.pardokht.app.LocalizedStrings;

/**
 * A form with terminal-related entries; on dismiss it lets
 * the previous menu screen refresh itself.
 */
public final class ServiceMenu extends BackForm {
        
        public ServiceMenu(String title, BaseScreen previous) {
                super(title, previous);
                this.setSoftKeys(Labels.labelBack, Labels.labelSelect);
                this.addEntry(new TerminalListTask(this));
                this.addEntry(new TerminalControlForm(LocalizedStrings.TitleTerminalControl[AppSettings.languageIndex], this));
        }
        
        /**
         * Only a MainMenuScreen predecessor is told to refresh, and this happens before the base
         * dismiss runs. Any other previous screen is left as it was.
         */
        protected final void onDismiss() {
                if (this.previous instanceof MainMenuScreen) {
                        ((MainMenuScreen) this.previous).refresh();
                }
                
                super.onDismiss();
        }
}
