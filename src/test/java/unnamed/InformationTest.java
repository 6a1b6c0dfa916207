/*
 * Walks the information menu's three entries (agent details, program info and legend), checking
 * that each opens and that RIGHT returns to the menu.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class InformationTest extends AppHarness {
	@Test
	public void aboutAgentProgramAndLegendOpenAndReturn() throws Exception {
		signIn();
		press('9');
		waitFor(InformationMenu.class);
		press(FIRE);
		waitFor(AboutAgentScreen.class);
		assertEquals("Об агенте|Агент:|500 - ООО Пардохт Агент|ИНН:|020034567|Контактный тел.:|+992372210000", texts());
		press(RIGHT);
		waitFor(InformationMenu.class);
		focus(1);
		press(FIRE);
		// The program screen is only checked to contain the version text somewhere after its first
		// character.
		assertTrue(texts(), texts().indexOf("2.1") > 0);
		press(RIGHT);
		waitFor(InformationMenu.class);
		focus(2);
		press(FIRE);
		LegendScreen legend = waitFor(LegendScreen.class);
		assertTrue(texts(), legend.getItem(3) != null);
		press(RIGHT);
		waitFor(InformationMenu.class);
	}
}
