package unnamed;

import tj.pardokht.app.Labels;
import tj.pardokht.app.LocalizedStrings;

public final class MessagesMenu  extends BackForm {

    public MessagesMenu(String title, BaseScreen backTo) {
        super(title, backTo);
        setSoftKeys(Labels.labelBack, Labels.labelSelect);
        needsScrollbar();
    }

    public final void needsScrollbar() {
        clearItems();
        setBackScreen(new ShortMessageFetchTask(this));
        setBackScreen(new MessageDeleteMenu(LocalizedStrings.ButtonDeleteAlt[AppSettings.languageIndex], this));
    }

    protected final void onDismiss() {
        if (previous instanceof MainMenuScreen) {
            MainMenuScreen prev = (MainMenuScreen)previous;
            prev.needsScrollbar();
        }
        super.onDismiss();
    }
}
