/*
 * Changes the password from the settings menu and checks that the expected hash constant is
 * stored. It also checks that the auth record store holds the new values and that the next server
 * request then fails with the authorization-error alert.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AuthSettingsTest extends AppHarness {
	@Test
	public void changedCredentialsAreSavedAndUsedByTheNextRequest() throws Exception {
		signIn();
		press('8');
		waitFor(SettingsMenu.class);
		press(FIRE);
		LoginScreen form = waitFor(LoginScreen.class);
		assertEquals(LOGIN, form.loginField.getText());
		type(2, "54321");
		press(LEFT);
		waitFor(SettingsMenu.class);
		assertEquals("0191b743a52eaaeec77ee13b57ab9722", Credentials.passwordHash);
		// The saved record holds terminal, login, plain password and hash, written as four UTF
		// strings and read back in that order.
		java.io.DataInputStream saved = record("tj.pardokht.app.auth");
		assertEquals(TERMINAL, saved.readUTF());
		assertEquals(LOGIN, saved.readUTF());
		assertEquals("54321", saved.readUTF());
		assertEquals(Credentials.passwordHash, saved.readUTF());
		press(RIGHT);
		waitFor(MainMenuScreen.class);
		press('2');
		assertEquals("Ошибка авторизации", text(waitFor(AlertScreen.class).getItem(0)));
	}
}
