/*
 * On first start the registration form shows. LEFT with empty fields brings the fill-all-fields
 * alert, and RIGHT on the form ends the MIDlet.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class RegistrationTest extends AppHarness {
	@Test
	public void firstStartShowsRegistrationAsksForEmptyFieldsAndExits() throws Exception {
		RegistrationScreen form = waitFor(RegistrationScreen.class);
		assertEquals("Авторизация", form.getTitle());
		assertEquals("Выход", form.getLeftLabel());
		assertEquals("ОК", form.getRightLabel());
		press(LEFT);
		AlertScreen alert = waitFor(AlertScreen.class);
		assertEquals("Заполните все поля", text(alert.getItem(0)));
		press(RIGHT);
		waitFor(RegistrationScreen.class);
		press(RIGHT);
		Thread.sleep(300);
		assertFalse(running());
	}
}
