/*
 * Runs the daily report for today as the form first shows it, which lists no payment rows. It then
 * switches the report choice to the first option, which gives one row per payment account; the
 * totals are the same both times.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.ReportCashHistoryTest.*;

import org.junit.Test;

public class ReportDailyTest extends AppHarness {
	@Test
	public void dailyReportShowsTotalsOrEveryPaymentAsChosen() throws Exception {
		openReport(7, DailyReportForm.class);
		assertTrue(texts(), texts().startsWith("Дневной отчет|" + TODAY + "|ID агента:|Терминалы:|"));
		press(LEFT);
		waitFor(DailyReportScreen.class);
		assertEquals("Дневной отчет", rows());
		assertEquals("6/830.0/826.4", values(last(), "kindIndex", "amount", "secondAmount"));
		press(RIGHT);
		waitFor(DailyReportForm.class);
		// The fifth form field holds the report kind choice.
		focus(4);
		press(FIRE);
		waitFor(ChoiceListScreen.class);
		assertEquals("Отчет:|Расширенный|Обобщенный", texts());
		focus(0);
		press(LEFT);
		waitFor(DailyReportForm.class);
		press(LEFT);
		waitFor(DailyReportScreen.class);
		assertEquals("Дневной отчет|921234567|935550011|1234500|5001002|900112233|777000111", rows());
		assertEquals("6/830.0/826.4", values(last(), "kindIndex", "amount", "secondAmount"));
	}
}
