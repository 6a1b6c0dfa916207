/*
 * Signs in and opens monitoring with an empty terminal store, answers its load question first with
 * the right softkey and then with the left one, and checks the list shown and the two records
 * stored.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class TerminalEmptyListTest extends AppHarness {
	@Test
	public void monitoringWithoutTerminalsOffersToLoadThemAndShowsTheList() throws Exception {
		signIn();
		press(FIRE);
		AlertScreen ask = waitFor(AlertScreen.class);
		assertEquals("Внимание|Список пуст. Загрузить терминалы?", texts());
		assertEquals("Нет", ask.getLeftLabel());
		assertEquals("Да", ask.getRightLabel());
		press(RIGHT);
		waitFor(MainMenuScreen.class);
		press(FIRE);
		// The question comes back after the right softkey, so that answer left the store empty;
		// the left softkey then fills the store and opens the list.
		waitFor(AlertScreen.class);
		press(LEFT);
		waitFor(MonitoringScreen.class);
		assertEquals("Мониторинг|2002 (0/0) Вокзал|2001 (0/0) ТЦ Садбарг|Кол-во: 0 Сумма: 0.0|Работают с ошибками: 2",
				TerminalMonitoringTest.rows());
		assertEquals(2, RecordStore.openRecordStore("tj.pardokht.app.terminals", false).getNumRecords());
	}
}
