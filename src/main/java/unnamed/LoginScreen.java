package unnamed;

import tj.pardokht.app.Labels;
import tj.pardokht.app.LocalizedStrings;

/**
 * Класс страницы формы авторизации.
 */
public class LoginScreen extends ScrollableList {

	/**
	 * 
	 * @param title заголовок.
	 */
	public LoginScreen(String title, BaseScreen listener) {
		// Устанавливаем заголовок.
		setTitle(title);

		// Устанавливаем метки программных весавиш.
		setSoftKeys(Labels.labelBack, Labels.labelSave);

		this.listener = listener;

		terminalField = new TextFieldItem();
		terminalField.setEditorText(LocalizedStrings.LabelTerminalNumber[AppSettings.languageIndex]);
		// / Задаем тип поля - цифровой.
		terminalField.setPhoneMode();
		// Устанавливаем максимальное количество вводимых символов.
		terminalField.setMaxSize(10);
		addItem(terminalField);

		loginField = new TextFieldItem();
		loginField.setEditorText(LocalizedStrings.LabelUsername[AppSettings.languageIndex]);
		// Задаем тип поля - Текст.
		loginField.setPlainMode();
		// Устанавливаем максимальное количество вводимых символов.
		loginField.setMaxSize(20);
		addItem(loginField);

		passwordField = new TextFieldItem();
		passwordField.setEditorText(LocalizedStrings.LabelPassword[AppSettings.languageIndex]);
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
			new AlertScreen(LocalizedStrings.TitleAttention[AppSettings.languageIndex], LocalizedStrings.MessageFillAllFields[AppSettings.languageIndex], this).show();
		}
		else {
			// Вычисляем хэш от введенного пароля.
			Md5Digest hasher = new Md5Digest();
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
	private BaseScreen listener;

	/**
	 * Поле ввода номера терминала.
	 */
	protected TextFieldItem terminalField;

	/**
	 * Поле ввода логина.
	 */
	protected TextFieldItem loginField;

	/**
	 * Поле ввода пароля.
	 */
	protected TextFieldItem passwordField;
}
