package unnamed;

import tj.pardokht.app.Labels;
import tj.pardokht.app.LocalizedStrings;

/**
 * Класс страницы формы авторизации.
 */
public class LoginScreen extends Page {

	/**
	 * 
	 * @param title заголовок.
	 */
	public LoginScreen(String title, Navigator listener) {
		// Устанавливаем заголовок.
		setTitle(title);

		// Устанавливаем метки программных весавиш.
		setSoftKeys(Labels.backLabel, Labels.okLabel);

		this.listener = listener;

		terminalField = new InputField();
		terminalField.setEditorText(LocalizedStrings.LabelTerminalNumber[AppState.languageIndex]);
		// / Задаем тип поля - цифровой.
		terminalField.setPhoneMode();
		// Устанавливаем максимальное количество вводимых символов.
		terminalField.setMaxSize(10);
		addItem(terminalField);

		loginField = new InputField();
		loginField.setEditorText(LocalizedStrings.LabelUsername[AppState.languageIndex]);
		// Задаем тип поля - Текст.
		loginField.setPlainMode();
		// Устанавливаем максимальное количество вводимых символов.
		loginField.setMaxSize(20);
		addItem(loginField);

		passwordField = new InputField();
		passwordField.setEditorText(LocalizedStrings.LabelPassword[AppState.languageIndex]);
		// Задаем режим скрытия вводимых паролей.
		passwordField.setPasswordMode(true);
		// Устанавливаем максимальное количество вводимых символов.
		passwordField.setMaxSize(20);
		addItem(passwordField);

		terminalField.setText(Credentials.terminalNumber);
		loginField.setText(Credentials.login);
		passwordField.setText(Credentials.password);
	}

	protected void onSelect() {
		// Если хоть одно поле не заполнено, выводим соответствующее сообщение.
		if (terminalField.getText().equals("") || loginField.getText().equals("") || passwordField.getText().equals("")) {			
			// Вызываем отложенный вызов диалога предупреждения.
			new AlertScreen(LocalizedStrings.TitleAttention[AppState.languageIndex], LocalizedStrings.MessageFillAllFields[AppState.languageIndex], this).show();
		}
		else {
			// Вычисляем хэш от введенного пароля.
			PasswordHasher hasher = new PasswordHasher();
			hasher.update(passwordField.getText());
			
			Credentials.terminalNumber = terminalField.getText();
			Credentials.login = loginField.getText();
			Credentials.password = passwordField.getText();
			Credentials.passwordHash = hasher.computeHexDigest();
			Credentials.save();
			
			listener.show();
		}
	}

	protected void onDismiss() {
		listener.show();
	}

	/**
	 * Страница для возврата.
	 */
	private Navigator listener;

	/**
	 * Поле ввода номера терминала.
	 */
	protected InputField terminalField;

	/**
	 * Поле ввода логина.
	 */
	protected InputField loginField;

	/**
	 * Поле ввода пароля.
	 */
	protected InputField passwordField;
}
