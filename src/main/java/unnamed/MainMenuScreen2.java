package unnamed;

import tj.pardokht.app.Labels;
import tj.pardokht.app.LocalizedStrings;

/**
 * Меню из трёх разделов
 */
public final class MainMenuScreen2 extends BackForm
{
	/**
	 * Создаёт меню
	 */
	public MainMenuScreen2(String taskName, BaseScreen mainMenu)
	{
		super(taskName, mainMenu);
		this.setSoftKeys(Labels.labelBack, Labels.labelSelect);
		this.setBackScreen(new AboutScreen2(LocalizedStrings.TitleAboutAgent[AppSettings.languageIndex], this));
		this.setBackScreen(new  AboutScreen(LocalizedStrings.TitleAboutProgram[AppSettings.languageIndex], this));
		this.setBackScreen(new  StatusScreen(LocalizedStrings.TitleShortNotation[AppSettings.languageIndex], this));
	}
}
