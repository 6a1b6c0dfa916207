/*
 * A menu of two entries, a short-message fetch and a delete menu. refresh clears the list and
 * re-adds both, so repeated calls never duplicate them. Dismissing refreshes a MainMenuScreen
 * parent first.
 */
package unnamed;

import tj.pardokht.app.Labels;
import tj.pardokht.app.LocalizedStrings;

public final class MessagesMenu  extends BackForm {

    public MessagesMenu(String title, BaseScreen backTo) {
        super(title, backTo);
        setSoftKeys(Labels.labelBack, Labels.labelSelect);
        refresh();
    }

    public final void refresh() {
        clearItems();
        addEntry(new ShortMessageFetchTask(this));
        addEntry(new MessageDeleteMenu(LocalizedStrings.ButtonDeleteAlt[AppSettings.languageIndex], this));
    }

    protected final void onDismiss() {
        if (previous instanceof MainMenuScreen) {
            MainMenuScreen prev = (MainMenuScreen)previous;
            prev.refresh();
        }
        super.onDismiss();
    }
}
