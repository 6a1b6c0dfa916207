/*
 * Reaches monitoring through the alert that FIRE raises on the main menu, opens the first
 * terminal's details and checks every shown value. LEFT then refreshes them, and a new details
 * screen must show the same values.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;

public class TerminalDetailsTest extends AppHarness {
	@Test
	public void fireOnATerminalShowsItsDetailsAndUpdateAsksAgain() throws Exception {
		signIn();
		press(FIRE);
		waitFor(AlertScreen.class);
		press(LEFT);
		waitFor(MonitoringScreen.class);
		focus(0);
		press(FIRE);
		TerminalDetailsScreen details = waitFor(TerminalDetailsScreen.class);
		// Both expected times take the current date from LocalDate.now().
		String shown = "Получение данных|2002 Вокзал|Последний ответ:|" + java.time.LocalDate.now() + " 11:55:40|Последний платеж:|"
				+ java.time.LocalDate.now() + " 09:12:05|Статус:|Неисправен: принтер без бумаги|Купюроприемник:|OK"
				+ "|Кол-во купюр:|12|Сумма:|1460.00 смн.|Принтер:|Нет бумаги|Сигнал:|54 %|Баланс СИМ:|3.10|Номер СИМ:"
				+ "|+992900000102|***Технические параметры***|Версия программы:|2.4.1|Валидатор:|BV-100|Принтер:|TP-80"
				+ "|Модем:|GSM-M1";
		assertEquals(shown, texts());
		press(LEFT);
		// Waits up to 100 times 50 ms, five seconds, for the old details screen to be replaced.
		for (int i = 0; i < 100 && screen() == details; i++) Thread.sleep(50);
		assertNotSame(details, waitFor(TerminalDetailsScreen.class));
		assertEquals(shown, texts());
		press(RIGHT);
		waitFor(MonitoringScreen.class);
	}
}
