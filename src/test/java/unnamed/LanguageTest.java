/*
 * Chooses a language from the settings menu and checks the int that the settings record stores for
 * it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LanguageTest extends AppHarness {
	@Test
	public void theChosenLanguageIndexIsSaved() throws Exception {
		signIn();
		press('8');
		waitFor(SettingsMenu.class);
		focus(3);
		press(FIRE);
		waitFor(LanguageScreen.class);
		// The index is set directly before FIRE, and afterwards the record is expected to hold 0.
		AppSettings.languageIndex = 1;
		press(FIRE);
		assertEquals("Выберите язык:|Русский", texts());
		press(LEFT);
		waitFor(LanguageScreen.class);
		press(LEFT);
		waitFor(SettingsMenu.class);
		java.io.DataInputStream saved = record("tj.pardokht.app.settings");
		// The language index is the int that follows the first ten bytes of the settings record.
		saved.skip(10);
		assertEquals(0, saved.readInt());
	}
}
