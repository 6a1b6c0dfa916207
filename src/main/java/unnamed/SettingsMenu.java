package unnamed;

import tj.pardokht.app.Labels;
import tj.pardokht.app.LocalizedStrings;

public final class SettingsMenu extends BackForm {
	public SettingsMenu(String s, BaseScreen basescreen) {
		super(s, basescreen);
		setSoftKeys(Labels.labelBack, Labels.labelSelect);
		setBackScreen(new LoginScreen(LocalizedStrings.TitleAuthParameters[AppSettings.languageIndex], this));
		setBackScreen(new PinCodeForm(LocalizedStrings.TitleCodeProtection[AppSettings.languageIndex], this));
		setBackScreen(new ViewSettingsScreen(LocalizedStrings.TitleViewOptions[AppSettings.languageIndex], this));
		setBackScreen(new LanguageScreen(LocalizedStrings.TitleLanguage[AppSettings.languageIndex], this));
	}
}
