package unnamed;

import tj.pardokht.app.LocalizedStrings;

// alert with "No" and "Yes" soft keys
public abstract class DefaultAlertScreen extends AlertScreen {
        
    public DefaultAlertScreen(String caption, String text, BaseScreen returnTo) {
        super(caption, text, returnTo);
        setSoftKeys(LocalizedStrings.ButtonNo[AppSettings.languageIndex], LocalizedStrings.ButtonYes[AppSettings.languageIndex]);
    }
}
