/*
 * Settings menu with four screen entries, in display order: login parameters, PIN protection, view
 * options and language. Each entry is built once here with this menu as its parent.
 */
package unnamed;

import tj.pardokht.app.Labels;
import tj.pardokht.app.LocalizedStrings;

public final class SettingsMenu extends BackForm {
	public SettingsMenu(String title, BaseScreen previous) {
		super(title, previous);
		setSoftKeys(Labels.labelBack, Labels.labelSelect);
		addEntry(new LoginScreen(LocalizedStrings.TitleAuthParameters[AppSettings.languageIndex], this));
		addEntry(new PinCodeForm(LocalizedStrings.TitleCodeProtection[AppSettings.languageIndex], this));
		addEntry(new ViewSettingsScreen(LocalizedStrings.TitleViewOptions[AppSettings.languageIndex], this));
		addEntry(new LanguageScreen(LocalizedStrings.TitleLanguage[AppSettings.languageIndex], this));
	}
}
