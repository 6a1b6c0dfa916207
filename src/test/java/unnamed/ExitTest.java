/*
 * Checks the exit confirmation from the main menu: RIGHT answers no and returns to the menu with
 * the MIDlet still running, and LEFT ends it.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ExitTest extends AppHarness {
	@Test
	public void exitAsksNoReturnsToTheMenuAndYesEndsTheMidlet() throws Exception {
		signIn();
		press(RIGHT);
		waitFor(ExitConfirmScreen.class);
		press(RIGHT);
		waitFor(MainMenuScreen.class);
		assertTrue(running());
		press(RIGHT);
		waitFor(ExitConfirmScreen.class);
		press(LEFT);
		Thread.sleep(300);
		assertFalse(running());
	}
}
