package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LanguageTest extends AppHarness {
	@Test
	public void theChosenLanguageIndexIsSaved() throws Exception {
		signIn();
		press('8');
		waitFor(MainMenu.class);
		focus(3);
		press(FIRE);
		waitFor(SettingsScreen.class);
		AppSettings.languageIndex = 1;
		press(FIRE);
		assertEquals("Выберите язык:|Русский", texts());
		press(LEFT);
		waitFor(SettingsScreen.class);
		press(LEFT);
		waitFor(MainMenu.class);
		java.io.DataInputStream saved = record("tj.pardokht.app.settings");
		saved.skip(10);
		assertEquals(0, saved.readInt());
	}
}
