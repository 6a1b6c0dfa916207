/*
 * Opens the sub-agent list from the main menu and from reports, expecting the same names both
 * times, and opens the second sub-agent's balance.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SubAgentBalanceTest extends AppHarness {
	static final String LIST = "Баланс субагентов|ИП Каримов|ИП Рахимова|ООО Сомон";

	@Test
	public void subAgentsAreListedAndTheChosenOneOpens() throws Exception {
		signIn();
		focus(2);
		press(FIRE);
		waitFor(SubAgentListScreen.class);
		assertEquals(LIST, texts());
		focus(1);
		press(LEFT);
		waitFor(SubAgentBalanceScreen.class);
		// Spendable is balance plus overdraft: -150.25 + 500.0 = 349.75.
		assertEquals("Баланс субагентов|Агент:|502 - ИП Рахимова|Текущий баланс:|-150.25|Овердрафт:|500.0"
				+ "|Можно израсходовать:|349.75", texts());
		press(RIGHT);
		waitFor(SubAgentListScreen.class);
		press(RIGHT);
		waitFor(MainMenuScreen.class);
		focus(3);
		press(FIRE);
		waitFor(ReportsMenu.class);
		focus(1);
		press(LEFT);
		waitFor(SubAgentListScreen.class);
		assertEquals(LIST, texts());
		press(RIGHT);
		waitFor(ReportsMenu.class);
	}
}
