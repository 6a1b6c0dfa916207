/*
 * Runs the turnover report for today, with both period dates shown as today. It checks one row per
 * service, then the kind index, amount and second amount of the totals item.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static unnamed.ReportCashHistoryTest.*;

import org.junit.Test;

public class ReportTurnoverTest extends AppHarness {
	@Test
	public void turnoverOfTodayIsShownPerServiceWithTotals() throws Exception {
		openReport(6, TurnoverForm.class);
		assertEquals("Оборот за период|" + TODAY + "|" + TODAY + "|ID агента:|Терминал:|Отчет:|Платежи:", texts());
		press(LEFT);
		waitFor(TurnoverScreen.class);
		assertEquals("Оборот за период|Электроэнергия 1200|Кредиты 3013|Мобильная связь 416|Мобильная связь 438"
				+ "|Интернет 509", rows());
		assertEquals("6/830.0/826.4", values(last(), "kindIndex", "amount", "secondAmount"));
		press(RIGHT);
		waitFor(TurnoverForm.class);
	}
}
