package unnamed;

import tj.pardokht.app.LocalizedStrings;
import tj.pardokht.app.MonitoringMIDlet;

/**
 * Класс страницы запроса кода безопасности.
 */
public final class PasswordScreen extends Page {
	/**
	 * 
	 * @param title заголовок.
	 */
	public PasswordScreen(String title, MonitoringMIDlet midlet) {
		// Устанавливаем заголовок.
		setTitle(title);

		// Устанавливаем программные весавиши.
		setSoftKeys(LocalizedStrings.ButtonExit[AppState.languageIndex], LocalizedStrings.ButtonOk[AppState.languageIndex]);
		
		this.midlet = midlet;

		
		pinField = new InputField();
		// Задаем тип поля - цифровой.
		pinField.setPhoneMode();
		// Задаем режим скрытия вводимых данных.
		pinField.setPasswordMode(true);
		// Устанавливаем максимальное количество вводимых символов.
		pinField.setMaxSize(5);
		addItem(pinField);
	}
	
	private MonitoringMIDlet midlet;
	
	private InputField pinField;

	protected final void onSelect() {
		// Если поле осталось пустым, выводим соответствующее сообщение.
		if (pinField.getText().equals("")) {
			// Вызываем отложенный вызов диалога предупреждения.
			new AlertScreen(LocalizedStrings.TitleError[AppState.languageIndex], LocalizedStrings.PromptEnterSecurityCode[AppState.languageIndex], this).show();
		}
		// Если код безопасности отличается от введенного, выводим сообщение об ошибке.
		else if (!pinField.getText().equals(Credentials.pinCode)) {
			// Вызываем отложерный вызов страницы сообщения об ошибке.
			new AlertScreen(LocalizedStrings.TitleError[AppState.languageIndex], LocalizedStrings.MessageWrongSecurityCode[AppState.languageIndex], this).show();
		}
		else {
			// В случае успешного ввода кода, переходим к главному меню в режиме авторизованного пользователя.
			MainMenuScreen3 mainMenu= new MainMenuScreen3();
			mainMenu.show();
		}
	}

	protected final void onDismiss() {
		midlet.exitMIDlet();
	}

}
