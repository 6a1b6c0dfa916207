package unnamed;

import tj.pardokht.app.Labels;
import tj.pardokht.app.LocalizedStrings;

public final class MainMenuScreen4  extends BackForm {

    public MainMenuScreen4(String title, BaseScreen backTo) {
        super(title, backTo);
        setSoftKeys(Labels.labelBack, Labels.labelSelect);
        needsScrollbar();
    }

    public final void needsScrollbar() {
        clearItems();
        setBackScreen(new ShortMessageFetchTask(this));
        setBackScreen(new MessageListForm(LocalizedStrings.ButtonDeleteAlt[AppSettings.languageIndex], this));
    }

    protected final void onDismiss() {
        if (previous instanceof MainMenuScreen3) {
            MainMenuScreen3 prev = (MainMenuScreen3)previous;
            prev.needsScrollbar();
        }
        super.onDismiss();
    }
}
