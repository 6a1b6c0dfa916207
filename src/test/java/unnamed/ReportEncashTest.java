/*
 * Lists today's encashments grouped by agent, with each group followed by its total and the whole
 * list by a grand total. It then opens one encashment's details.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static unnamed.ReportCashHistoryTest.*;

import org.junit.Test;

public class ReportEncashTest extends AppHarness {
	@Test
	public void encashmentsAreListedByAgentWithTotalsAndTheChosenOneOpens() throws Exception {
		openReport(5, EncashForm.class);
		assertEquals("История инкасаций|" + TODAY + "|ID агента:|Терминалы:", texts());
		press(LEFT);
		EncashHistoryScreen list = waitFor(EncashHistoryScreen.class);
		assertEquals("История инкасаций|За дату: " + TODAY + "|[500] - ООО Пардохт Агент|7001|ИТОГО:"
				+ "|[501] - ИП Каримов|7002|ИТОГО:|[502] - ИП Рахимова|7003|ИТОГО:|ВСЕГО:", texts());
		// Item 3 is the first group's total. Its 35 notes and 414.0 match the details: 14+6+9+4+2
		// = 35 notes and 14+30+90+80+200 = 414.
		assertEquals("35/414.0", values(list.getItem(3), "count", "amount"));
		assertEquals("72/1274.0", values(last(), "count", "amount"));
		// the focus starts on the date line, which opens nothing
		press(LEFT);
		Thread.sleep(300);
		waitFor(EncashHistoryScreen.class);
		// DOWN moves the focus from the date line to the first encashment.
		press(DOWN);
		press(LEFT);
		waitFor(TransactionDetailsScreen.class);
		assertEquals("Дополнительно|Инкассация: 7001|===================|Терминал: 2001|ID инкасации: SID-0451"
				+ "|Дата: " + TODAY + " 08:05:12|Дата на сервере: " + TODAY + " 08:10:00|Транз.: с 10180по 10230"
				+ "|===================|Статистика по купюрам:|1смн.: 14|5смн.: 6|10смн.: 9|20смн.: 4|100смн.: 2"
				+ "|===================|ИТОГО:|Купюр: 35|Сумма: 414.00", texts());
		press(RIGHT);
		waitFor(EncashHistoryScreen.class);
	}
}
