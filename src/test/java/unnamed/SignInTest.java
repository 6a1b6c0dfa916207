/*
 * Signs in with a wrong password and expects the authorization-error alert, then signs in with the
 * right one. It then checks the main menu's nine items, the stored hash constant, the agent id,
 * and that the auth record store holds exactly one record.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class SignInTest extends AppHarness {
	@Test
	public void wrongPasswordIsRefusedThenTheAccountSignsInAndIsSaved() throws Exception {
		waitFor(RegistrationScreen.class);
		type(0, TERMINAL);
		type(1, LOGIN);
		type(2, "wrong");
		press(LEFT);
		AlertScreen alert = waitFor(AlertScreen.class);
		assertEquals("Ошибка авторизации", text(alert.getItem(0)));
		press(RIGHT);
		waitFor(RegistrationScreen.class);
		type(2, PASSWORD);
		press(LEFT);
		MainMenuScreen menu = waitFor(MainMenuScreen.class);
		assertEquals("Главное меню", menu.getTitle());
		assertTrue(texts(), menu.getItem(8) != null && menu.getItem(9) == null);
		assertEquals("82f9d7d82529b5f2c015ce67e519692c", Credentials.passwordHash);
		assertEquals("500", InfoStore.agentId);
		assertEquals(1, RecordStore.openRecordStore("tj.pardokht.app.auth", false).getNumRecords());
	}
}
