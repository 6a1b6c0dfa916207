package unnamed;

import tj.pardokht.app.Labels;
import tj.pardokht.app.LocalizedStrings;

public final class MainMenu extends BackForm {
	public MainMenu(String s, BaseScreen basescreen) {
		super(s, basescreen);
		setSoftKeys(Labels.labelBack, Labels.labelSelect);
		setBackScreen(new LoginScreen(LocalizedStrings.TitleAuthParameters[AppSettings.languageIndex], this));
		setBackScreen(new SettingsForm(LocalizedStrings.TitleCodeProtection[AppSettings.languageIndex], this));
		setBackScreen(new ListSelectionScreen(LocalizedStrings.TitleViewOptions[AppSettings.languageIndex], this));
		setBackScreen(new SettingsScreen(LocalizedStrings.TitleLanguage[AppSettings.languageIndex], this));
	}
}
