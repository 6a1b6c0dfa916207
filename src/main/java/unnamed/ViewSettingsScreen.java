package unnamed;

import tj.pardokht.app.Labels;
import tj.pardokht.app.LocalizedStrings;

/**
 * Окно отображения и редактирования изменяемых параметров программы
 */
public final class ViewSettingsScreen extends ScrollableList
{
	/** Указатель на окно, которое следует отобразить при возврате */
	private BaseScreen    callback;
	/** Флажок первого параметра */
	private CheckBoxItem  terminalNamesBox;
	/** Флажок второго параметра */
	private CheckBoxItem  subagentTerminalsBox;

	/**
	 * Создаёт окно отображения параметров программы
	 */
	public ViewSettingsScreen(String title, BaseScreen callback)
	{
		setTitle(title);
		setSoftKeys(Labels.labelBack, Labels.labelSet);

		// Создаём список
		this.callback = callback;
		this.terminalNamesBox   = new CheckBoxItem();
		this.terminalNamesBox.setText(LocalizedStrings.OptionShowTerminalName[AppSettings.languageIndex]);
		this.terminalNamesBox.setChecked(AppSettings.showTerminalNames);
		this.addItem(terminalNamesBox);

		this.subagentTerminalsBox   = new CheckBoxItem();
		this.subagentTerminalsBox.setText(LocalizedStrings.OptionShowSubagentTerminals[AppSettings.languageIndex]);
		this.subagentTerminalsBox.setChecked(AppSettings.showSubagentTerminals);
		this.addItem(subagentTerminalsBox);
	}

	/**
	 *  Обрабатывает нажатие кнопки "Ok": сохраняет параметры.
	 */
	protected final void onSelect()
	{
		AppSettings.showTerminalNames  = this.terminalNamesBox.isChecked();
		AppSettings.showSubagentTerminals  = this.subagentTerminalsBox.isChecked();

		AppSettings.save();
		this.callback.show();
	}

	/**
	 * Обрабатывает нажатие кнопки "Отмена"
	 */
	protected final void onDismiss()
	{
		this.callback.show();
	}
}
