/*
 * Loads terminals through the empty-list question, then presses the left softkey on the open list
 * to update it. The test waits for the totals and checks the statuses, the bills per terminal and
 * the record written back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class TerminalUpdateTest extends AppHarness {
	@Test
	public void updateGivesEachStoredTerminalItsStatusAndBills() throws Exception {
		signIn();
		AppSettings.showSubagentTerminals = true;
		press(FIRE);
		waitFor(AlertScreen.class);
		press(LEFT);
		MonitoringScreen list = waitFor(MonitoringScreen.class);
		// The second left softkey starts the update.
		press(LEFT);
		// Polls up to 100 times at 50 ms, about 5 s, until the totals reach 105 bills: 12 + 8 + 51
		// + 34 = 105 and 1460 + 940 + 7800 + 5230 = 15430.
		for (int i = 0; i < 100 && !TerminalMonitoringTest.rows().contains("Кол-во: 105"); i++) Thread.sleep(50);
		// The same screen object is still current, so the update refreshes the list in place.
		assertEquals(list, waitFor(MonitoringScreen.class));
		assertEquals("Мониторинг|2004 (0/0.00) Университет|2002 (12/1460.00) Вокзал|2005 (8/940.00) Больница"
				+ "|2003 (51/7800.00) Рынок Корвон|2001 (34/5230.00) ТЦ Садбарг|Кол-во: 105 Сумма: 15430.0"
				+ "|Рабочих терминалов: 3|Работают с ошибками: 1|Не работают: 1", TerminalMonitoringTest.rows());
		RecordStore store = RecordStore.openRecordStore("tj.pardokht.app.terminals", false);
		// Record 4 holds terminal 2004, now with agent 501, status 2 and its sum written as
		// "0.00".
		assertEquals("501 2 2004 Университет 0 0.00", TerminalLoadTest.record(store, 4));
	}
}
