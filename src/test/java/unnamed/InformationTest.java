package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class InformationTest extends AppHarness {
	@Test
	public void aboutAgentProgramAndLegendOpenAndReturn() throws Exception {
		signIn();
		press('9');
		waitFor(MainMenuScreen2.class);
		press(FIRE);
		waitFor(AboutScreen2.class);
		assertEquals("Об агенте|Агент:|500 - ООО Пардохт Агент|ИНН:|020034567|Контактный тел.:|+992372210000", texts());
		press(RIGHT);
		waitFor(MainMenuScreen2.class);
		focus(1);
		press(FIRE);
		assertTrue(texts(), texts().indexOf("2.1") > 0);
		press(RIGHT);
		waitFor(MainMenuScreen2.class);
		focus(2);
		press(FIRE);
		StatusScreen legend = waitFor(StatusScreen.class);
		assertTrue(texts(), legend.getItem(3) != null);
		press(RIGHT);
		waitFor(MainMenuScreen2.class);
	}
}
