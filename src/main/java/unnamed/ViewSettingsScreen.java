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
	private CheckBoxItem  primaryList;
	/** Флажок второго параметра */
	private CheckBoxItem  secondaryList;

	/**
	 * Создаёт окно отображения параметров программы
	 */
	public ViewSettingsScreen(String title, BaseScreen callback)
	{
		setTitle(title);
		setSoftKeys(Labels.labelBack, Labels.labelSet);

		// Создаём список
		this.callback = callback;
		this.primaryList   = new CheckBoxItem();
		this.primaryList.setText(LocalizedStrings.OptionShowTerminalName[AppSettings.languageIndex]);
		this.primaryList.setChecked(AppSettings.enabled);
		this.addItem(primaryList);

		this.secondaryList   = new CheckBoxItem();
		this.secondaryList.setText(LocalizedStrings.OptionShowSubagentTerminals[AppSettings.languageIndex]);
		this.secondaryList.setChecked(AppSettings.verbose);
		this.addItem(secondaryList);
	}

	/**
	 *  Обрабатывает нажатие кнопки "Ok": сохраняет параметры.
	 */
	protected final void onSelect()
	{
		AppSettings.enabled  = this.primaryList.isChecked();
		AppSettings.verbose  = this.secondaryList.isChecked();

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
