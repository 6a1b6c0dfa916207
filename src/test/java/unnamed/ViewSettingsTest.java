/*
 * Toggles both view check boxes, leaves with the left softkey and checks the two static flags and
 * the two booleans saved in the settings store.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ViewSettingsTest extends AppHarness {
	@Test
	public void bothCheckBoxesAreSavedIntoTheSettingsStore() throws Exception {
		signIn();
		press('8');
		waitFor(SettingsMenu.class);
		focus(2);
		press(FIRE);
		waitFor(ViewSettingsScreen.class);
		// FIRE turns off terminal names, DOWN moves to the sub-agent box, FIRE turns it on, and
		// LEFT saves and leaves.
		press(FIRE, DOWN, FIRE, LEFT);
		waitFor(SettingsMenu.class);
		assertEquals(false, AppSettings.showTerminalNames);
		assertEquals(true, AppSettings.showSubagentTerminals);
		java.io.DataInputStream saved = record("tj.pardokht.app.settings");
		// The booleans are stored in check-box order: names first, then sub-agent terminals.
		assertEquals(false, saved.readBoolean());
		assertEquals(true, saved.readBoolean());
	}
}
