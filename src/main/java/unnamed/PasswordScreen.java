package unnamed;

import tj.pardokht.app.LocalizedStrings;
import tj.pardokht.app.MonitoringMIDlet;

/**
 * Класс страницы запроса кода безопасности.
 */
public final class PasswordScreen extends ScrollableList {
	/**
	 * 
	 * @param title заголовок.
	 */
	public PasswordScreen(String title, MonitoringMIDlet midlet) {
		// Устанавливаем заголовок.
		setTitle(title);

		// Устанавливаем программные весавиши.
		setSoftKeys(LocalizedStrings.ButtonExit[AppSettings.languageIndex], LocalizedStrings.ButtonOk[AppSettings.languageIndex]);
		
		this.midlet = midlet;

		
		pinField = new TextFieldItem();
		// Задаем тип поля - цифровой.
		pinField.setPhoneMode();
		// Задаем режим скрытия вводимых данных.
		pinField.setPasswordMode(true);
		// Устанавливаем максимальное количество вводимых символов.
		pinField.setMaxSize(5);
		addItem(pinField);
	}
	
	private MonitoringMIDlet midlet;
	
	private TextFieldItem pinField;

	protected final void onSelect() {
		// Если поле осталось пустым, выводим соответствующее сообщение.
		if (pinField.getText().equals("")) {
			// Вызываем отложенный вызов диалога предупреждения.
			new AlertScreen(LocalizedStrings.TitleError[AppSettings.languageIndex], LocalizedStrings.PromptEnterSecurityCode[AppSettings.languageIndex], this).show();
		}
		// Если код безопасности отличается от введенного, выводим сообщение об ошибке.
		else if (!pinField.getText().equals(Credentials.pinCode)) {
			// Вызываем отложерный вызов страницы сообщения об ошибке.
			new AlertScreen(LocalizedStrings.TitleError[AppSettings.languageIndex], LocalizedStrings.MessageWrongSecurityCode[AppSettings.languageIndex], this).show();
		}
		else {
			// В случае успешного ввода кода, переходим к главному меню в режиме авторизованного пользователя.
			MainMenuScreen mainMenu= new MainMenuScreen();
			mainMenu.show();
		}
	}

	protected final void onDismiss() {
		midlet.exitMIDlet();
	}

}
