/*
 * Alert that keeps AlertScreen's caption, text and return screen.
 */
package unnamed;

import tj.pardokht.app.LocalizedStrings;

// alert with "No" and "Yes" soft keys
public abstract class ConfirmScreen extends AlertScreen {
        
    public ConfirmScreen(String caption, String text, BaseScreen returnTo) {
        super(caption, text, returnTo);
        // Runs after the super call, so these No and Yes labels replace whatever the parent set.
        setSoftKeys(LocalizedStrings.ButtonNo[AppSettings.languageIndex], LocalizedStrings.ButtonYes[AppSettings.languageIndex]);
    }
}
