/*
 * Restarts the MIDlet after a sign-in with no PIN set, and checks that the splash canvas shows and
 * that a new main menu screen follows it.
 */
package unnamed;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import tj.pardokht.app.MonitoringMIDlet;

public class LaterStartTest extends AppHarness {
	@Test
	public void savedCredentialsWithoutPinGoThroughTheSplashToTheMainMenu() throws Exception {
		signIn();
		BaseScreen before = screen();
		((MonitoringMIDlet) AppBootstrap.getMidlet()).startMIDlet();
		// Polls up to 40 times at 50 ms each, about two seconds, for the splash canvas to become
		// current.
		for (int i = 0; i < 40 && !(AppBootstrap.getDisplay().getCurrent() instanceof SplashCanvas); i++)
			Thread.sleep(50);
		assertTrue(AppBootstrap.getDisplay().getCurrent() instanceof SplashCanvas);
		Thread.sleep(500);
		assertNotSame(before, waitFor(MainMenuScreen.class));
	}
}
