/*
 * Checks that the traffic screen starts at zero and grows after a bank history request. It also
 * checks that confirming the reset sets both counters and the screen back to zero. The expected
 * figures are rounded by round, just as the screen shows them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.ReportCashHistoryTest.*;

import org.junit.Test;

public class TrafficTest extends AppHarness {
	@Test
	public void trafficGrowsWithEachRequestAndIsReset() throws Exception {
		openReport(8, TrafficScreen.class);
		assertEquals("Трафик|Исходящий:|0.0 кб.|Входящий:|0.0 кб.", texts());
		press(RIGHT);
		waitFor(ReportsMenu.class);
		// Menu position 4 opens the bank history form. Sending it and returning adds both outgoing
		// and incoming traffic.
		focus(4);
		press(LEFT);
		waitFor(BankHistoryForm.class);
		press(LEFT);
		waitFor(BankHistoryScreen.class);
		press(RIGHT);
		waitFor(BankHistoryForm.class);
		press(RIGHT);
		waitFor(ReportsMenu.class);
		focus(8);
		press(LEFT);
		waitFor(TrafficScreen.class);
		// The screen texts are the failure message, so a failing check shows what was painted.
		assertTrue(texts(), AppSettings.kbSent > 0 && AppSettings.kbReceived > 0);
		assertEquals("Трафик|Исходящий:|" + round(AppSettings.kbSent) + " кб.|Входящий:|" + round(AppSettings.kbReceived)
				+ " кб.", texts());
		press(LEFT);
		waitFor(ResetTrafficConfirmScreen.class);
		assertEquals("Трафик|Сбросить счетчик?", texts());
		press(LEFT);
		waitFor(TrafficScreen.class);
		assertEquals("Трафик|Исходящий:|0.0 кб.|Входящий:|0.0 кб.", texts());
		assertTrue(AppSettings.kbSent == 0 && AppSettings.kbReceived == 0);
	}

	/**
	 * Rounds half up to two decimals: adding 0.005 and truncating through the int cast gives
	 * 1.2345 → 1.2395 → 123.95 → 123 → 1.23. Truncation rounds toward zero, so this holds only for
	 * non-negative values.
	 */
	static float round(float kb) {
		return (float) ((int) ((kb + 0.005) * 100) / 100.0);
	}
}
