/*
 * Opens the bank history report for today and checks its header rows, the opening balance and the
 * two values of the totals row.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static unnamed.ReportCashHistoryTest.*;

import org.junit.Test;

public class ReportBankHistoryTest extends AppHarness {
	@Test
	public void bankHistoryShowsTheOpeningBalanceRowsAndTotalsOfToday() throws Exception {
		openReport(4, BankHistoryForm.class);
		assertEquals("История по банку|" + TODAY, texts());
		press(LEFT);
		waitFor(BankHistoryScreen.class);
		// the opening balance is 20000.00 less yesterday's 2500.00, plus 2200.00 when 2026-12-10 lies before today
		String opening = TODAY.compareTo("2026-12-10") > 0 ? "19700.00" : "17500.00";
		assertEquals("История по банку|За дату: " + TODAY + "|Остаток на начало дня: " + opening
				+ "|Расчётный банк|ООО Пардохт Агент", rows());
		// The totals item has no text, so its values are read from its fields.
		assertEquals("5000.0/1200.0", values(last(), "firstValue", "secondValue"));
		press(RIGHT);
		waitFor(BankHistoryForm.class);
		press(RIGHT);
		waitFor(ReportsMenu.class);
	}
}
