/*
 * Sets a PIN in settings, then restarts the MIDlet twice. The first start asks for the PIN, alerts
 * on an empty or wrong one, and reaches the main menu with the right one. On the second start,
 * RIGHT at the PIN prompt ends the MIDlet.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import tj.pardokht.app.MonitoringMIDlet;

public class PinTest extends AppHarness {
	@Test
	public void aSavedPinIsAskedForOnTheNextStart() throws Exception {
		signIn();
		press('8');
		waitFor(SettingsMenu.class);
		focus(1);
		press(FIRE);
		waitFor(PinCodeForm.class);
		type(0, "4321");
		press(LEFT);
		waitFor(SettingsMenu.class);
		assertEquals("4321", Credentials.pinCode);

		((MonitoringMIDlet) AppBootstrap.getMidlet()).startMIDlet();
		waitFor(PasswordScreen.class);
		press(LEFT);
		assertEquals("Введите защитный код", text(waitFor(AlertScreen.class).getItem(0)));
		press(RIGHT);
		waitFor(PasswordScreen.class);
		type(0, "1111");
		press(LEFT);
		assertEquals("Неправильный защитный код", text(waitFor(AlertScreen.class).getItem(0)));
		press(RIGHT);
		type(0, "4321");
		press(LEFT);
		waitFor(MainMenuScreen.class);

		((MonitoringMIDlet) AppBootstrap.getMidlet()).startMIDlet();
		waitFor(PasswordScreen.class);
		press(RIGHT);
		// Gives the MIDlet time to stop before running() is checked.
		Thread.sleep(300);
		assertFalse(running());
	}
}
