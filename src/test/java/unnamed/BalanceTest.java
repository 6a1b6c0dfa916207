package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BalanceTest extends AppHarness {
	static final String BALANCE = "Баланс|Агент:|500 - ООО Пардохт Агент|Текущий баланс:|15250.5|Овердрафт:|5000.0"
			+ "|Можно израсходовать:|20250.5";

	@Test
	public void balanceOpensFromTheMainMenuAndFromReports() throws Exception {
		signIn();
		focus(1);
		press(FIRE);
		waitFor(SummaryScreen3.class);
		assertEquals(BALANCE, texts());
		press(RIGHT);
		waitFor(MainMenuScreen3.class);
		focus(3);
		press(FIRE);
		waitFor(SubMenuScreen.class);
		focus(0);
		press(LEFT);
		waitFor(SummaryScreen3.class);
		assertEquals(BALANCE, texts());
		press(RIGHT);
		waitFor(SubMenuScreen.class);
	}
}
