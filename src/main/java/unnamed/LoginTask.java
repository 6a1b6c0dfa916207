/*
 * Runs the sign-in request for the registration flow as a background screen task. buildNextScreen
 * opens an HttpPoster that it keeps on the parent RegistrationScreen, posts an XML authorization
 * request built from Credentials, and parses the XML reply. On success it stores the agent details
 * in InfoStore, persists both stores and opens the main menu. On any failure it closes the
 * connection and returns an error alert that leads back to the registration screen. Error texts
 * come from LocalizedStrings, picked by AppSettings.languageIndex.
 */
package unnamed;

import java.io.IOException;

import tj.pardokht.app.LocalizedStrings;

final class LoginTask extends WorkerScreen {
	private final RegistrationScreen parent;
	
	LoginTask(RegistrationScreen registrationScreen, String title, String message) {
		super(title, message);
		parent = registrationScreen;
	}
	
	public final void setSoftKeys(String leftLabel, String rightLabel) {
		// The requested labels are dropped, so no soft keys are offered while the request is
		// running.
		super.setSoftKeys(null, null);
	}
	
	protected final void onDismiss() {
	}
	
	public final void onWorkDone() {
		RegistrationScreen.getSelf(parent).show();
	}

	/**
	 * Returns null when the main menu was already shown here, or an AlertScreen holding the
	 * exception message when any step fails.
	 */
	protected final BaseScreen buildNextScreen() {
		try {
			// The connection lives on the parent, so the catch block below can close it whatever
			// step failed.
			RegistrationScreen.setConnection(parent, new HttpPoster());
			if(RegistrationScreen.getConnection(parent).send("http://gateway.example/monitor.php") == false)
				throw new IOException(LocalizedStrings.MessageNoServerAccess[AppSettings.languageIndex]);

			// Login and password hash are placed into the XML as they are; nothing here escapes
			// them.
			String s = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><request><version>2.1</version><requestNum>ASOM_AUTH</requestNum><terminalNum>" + Credentials.terminalNumber + "</terminalNum><login>" + Credentials.login + "</login><password>" + Credentials.passwordHash + "</password><clientType>ASOMONITOR</clientType></request>";
			RegistrationScreen.getConnection(parent).writeString(s);
			// A false result from send or flush is turned into an exception, so it ends in the
			// same alert path as parse errors.
			if(RegistrationScreen.getConnection(parent).flush() == false)
				throw new IOException(LocalizedStrings.MessageSendError[AppSettings.languageIndex]);
		
			String s1 = RegistrationScreen.getConnection(parent).readAll();
			System.out.println(s1);
			// The whole reply is read before the connection is closed, so parsing works only on
			// the buffered string.
			RegistrationScreen.getConnection(parent).close();
			XmlNode xmlnode = new XmlNode();
			try {
				// Any parser failure is replaced by the generic unknown-format message, and the
				// parser's own text is lost.
				xmlnode.parse(s1);
			} catch(Exception exception) {
				throw new Exception(LocalizedStrings.MessageUnknownFormat[AppSettings.languageIndex]);
			}
			XmlNode xmlnode1 = xmlnode.findByPath("response/resultCode");
			if(xmlnode1 == null)
				throw new Exception(LocalizedStrings.MessageUnknownFormat[AppSettings.languageIndex]);
			// Only a resultCode whose text is exactly "0" counts as a successful login. Any other
			// code, including an empty one, gives the auth error.
			boolean flag = xmlnode1 != null && xmlnode1.getText().equals("0");
			if(flag == false)
				throw new Exception(LocalizedStrings.MessageAuthError[AppSettings.languageIndex]);
			xmlnode1 = xmlnode.findByPath("response/info/id_agent");
			if(xmlnode1 == null)
				throw new Exception(LocalizedStrings.MessageUnknownFormat[AppSettings.languageIndex]);
			InfoStore.agentId = xmlnode1.getText();
			xmlnode1 = xmlnode.findByPath("response/info/name");
			if(xmlnode1 == null)
				throw new Exception(LocalizedStrings.MessageUnknownFormat[AppSettings.languageIndex]);
			InfoStore.agentName = xmlnode1.getText();
			xmlnode1 = xmlnode.findByPath("response/info/inn");
			if(xmlnode1 == null)
				throw new Exception(LocalizedStrings.MessageUnknownFormat[AppSettings.languageIndex]);
			InfoStore.inn = xmlnode1.getText();
			xmlnode1 = xmlnode.findByPath("response/info/phone");
			if(xmlnode1 == null)
				throw new Exception(LocalizedStrings.MessageUnknownFormat[AppSettings.languageIndex]);
			InfoStore.phone = xmlnode1.getText();
			xmlnode1 = xmlnode.findByPath("response/currency_usd");
			if(xmlnode1 == null)
				throw new Exception(LocalizedStrings.MessageUnknownFormat[AppSettings.languageIndex]);
			InfoStore.currencyUsd = xmlnode1.getText();
			// Saving happens only after every required node was found. Fields assigned before a
			// missing node keep their new values in memory.
			Credentials.save();
			InfoStore.save();
			MainMenuScreen mainMenu = new MainMenuScreen();
			mainMenu.show();
			return null;
		} catch(Exception exception1) {
			RegistrationScreen.getConnection(parent).close();
			return new AlertScreen(LocalizedStrings.TitleError[AppSettings.languageIndex], exception1.getMessage(), RegistrationScreen.getSelf(parent));
		}
	}
}
