package unnamed;

import tj.pardokht.app.LocalizedStrings;
import tj.pardokht.app.MonitoringMIDlet;

/**
 * Класс страницы формы авторизации.
 */
public final class RegistrationScreen extends LoginScreen {
	private RegistrationScreen self = this;
	
	private MonitoringMIDlet midlet;
	
	private HttpPoster connection;
	
	public RegistrationScreen(MonitoringMIDlet midlet) {
		// call super class constructor
		super(LocalizedStrings.TitleAuthorization[AppSettings.languageIndex], null);
		this.midlet = midlet;
		setSoftKeys(LocalizedStrings.ButtonExit[AppSettings.languageIndex], LocalizedStrings.ButtonOk[AppSettings.languageIndex]);
	}
	
	protected final void onSelect() {
		// Если хоть одно поле не заполнено, выводим соответствующее сообщение.
		if (terminalField.getText().equals("") || loginField.getText().equals("") || passwordField.getText().equals("")) {
			// Вызываем отложенный вызов диалога предупреждения.
			new AlertScreen(LocalizedStrings.TitleError[AppSettings.languageIndex], LocalizedStrings.MessageFillAllFields[AppSettings.languageIndex], this).show();
		}
		else {
			Credentials.terminalNumber = terminalField.getText();
			Credentials.login = loginField.getText();
			Credentials.password = passwordField.getText();
			
			// Вычисляем хэш от введенного пароля.
			Md5Digest hasher = new Md5Digest();
			hasher.update(passwordField.getText());		
			Credentials.passwordHash = hasher.computeHexDigest();

			// Создаем экземпляр класса LoginTask, который параллельно с интерфейсом
			// осуществляет попытку авторизации пользователя на удаленном сервере.	
			new LoginTask(this, getTitle(), LocalizedStrings.MessageAuthInProgress[AppSettings.languageIndex]).show();
		}
	}
	
	protected final void onDismiss() {
		midlet.exitMIDlet();
	}

	static RegistrationScreen getSelf(RegistrationScreen owner) {
		return owner.self;
	}
	
	static HttpPoster setConnection(RegistrationScreen owner, HttpPoster connection) {
		return owner.connection = connection;
	}
	
	static HttpPoster getConnection(RegistrationScreen owner) {
		return owner.connection;
	}
}
