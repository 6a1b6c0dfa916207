/*
 * Builds the information menu: a form with back and select keys and three entries, for agent
 * details, program details and the short-notation legend, each returning here.
 */
package unnamed;

import tj.pardokht.app.Labels;
import tj.pardokht.app.LocalizedStrings;

/**
 * Меню из трёх разделов
 */
public final class InformationMenu extends BackForm
{
	/**
	 * Создаёт меню
	 */
	public InformationMenu(String taskName, BaseScreen mainMenu)
	{
		super(taskName, mainMenu);
		this.setSoftKeys(Labels.labelBack, Labels.labelSelect);
		this.addEntry(new AboutAgentScreen(LocalizedStrings.TitleAboutAgent[AppSettings.languageIndex], this));
		this.addEntry(new  AboutScreen(LocalizedStrings.TitleAboutProgram[AppSettings.languageIndex], this));
		this.addEntry(new  LegendScreen(LocalizedStrings.TitleShortNotation[AppSettings.languageIndex], this));
	}
}
