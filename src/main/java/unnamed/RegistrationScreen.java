package unnamed;

import tj.pardokht.app.LocalizedStrings;
import tj.pardokht.app.MonitoringMIDlet;

/**
 * Класс страницы формы авторизации.
 */
public final class RegistrationScreen extends LoginScreen {
	private RegistrationScreen self = this;
	
	private MonitoringMIDlet midlet;
	
	private HttpClient connection;
	
	public RegistrationScreen(MonitoringMIDlet midlet) {
		// call super class constructor
		super(LocalizedStrings.TitleAuthorization[AppState.languageIndex], null);
		this.midlet = midlet;
		setSoftKeys(LocalizedStrings.ButtonExit[AppState.languageIndex], LocalizedStrings.ButtonOk[AppState.languageIndex]);
	}
	
	protected final void onSelect() {
		// Если хоть одно поле не заполнено, выводим соответствующее сообщение.
		if (terminalField.getText().equals("") || loginField.getText().equals("") || passwordField.getText().equals("")) {
			// Вызываем отложенный вызов диалога предупреждения.
			new AlertScreen(LocalizedStrings.TitleError[AppState.languageIndex], LocalizedStrings.MessageFillAllFields[AppState.languageIndex], this).show();
		}
		else {
			Credentials.terminalNumber = terminalField.getText();
			Credentials.login = loginField.getText();
			Credentials.password = passwordField.getText();
			
			// Вычисляем хэш от введенного пароля.
			PasswordHasher hasher = new PasswordHasher();
			hasher.update(passwordField.getText());		
			Credentials.passwordHash = hasher.computeHexDigest();

			// Создаем экземпляр класса LoginTask, который параллельно с интерфейсом
			// осуществляет попытку авторизации пользователя на удаленном сервере.	
			new LoginTask(this, getTitle(), LocalizedStrings.MessageAuthInProgress[AppState.languageIndex]).show();
		}
	}
	
	protected final void onDismiss() {
		midlet.exitMIDlet();
	}

	static RegistrationScreen getSelf(RegistrationScreen owner) {
		return owner.self;
	}
	
	static HttpClient setConnection(RegistrationScreen owner, HttpClient connection) {
		return owner.connection = connection;
	}
	
	static HttpClient getConnection(RegistrationScreen owner) {
		return owner.connection;
	}
}
