/*
 * Searches payments by account, terminal and status. Empty fields bring the fill-all-fields alert,
 * and an account plus a terminal finds one payment whose details are checked. An account plus a
 * status it has no payments in brings the nothing-found alert.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PaySearchTest extends AppHarness {
	/** Opens choice field i of the form and picks its choice j. */
	static void choose(int i, int j) throws Exception {
		focus(i);
		press(FIRE);
		waitFor(ChoiceListScreen.class);
		focus(j);
		// LEFT confirms the focused choice and returns to the form.
		press(LEFT);
	}

	@Test
	public void searchByAccountTerminalAndStatusShowsThePaymentOrWarns() throws Exception {
		signIn();
		press('1', LEFT); // no stored terminals yet: load them
		waitFor(MonitoringScreen.class);
		// RIGHT leaves monitoring, and '5' on the main menu opens the payment search form.
		press(RIGHT, '5');
		waitFor(PaySearchForm.class);
		assertEquals("Поиск платежа|Номер телефона/счета:|Терминал|Статус", texts());
		press(LEFT);
		assertEquals("Заполните все поля", text(waitFor(AlertScreen.class).getItem(0)));
		press(RIGHT);
		waitFor(PaySearchForm.class);
		type(0, "5001002");
		choose(1, 2); // [2002] - Вокзал; 5001002 was also paid on 2003
		waitFor(PaySearchForm.class);
		press(LEFT);
		waitFor(PaymentListScreen.class);
		assertEquals("Поиск платежа|5001002", texts());
		press(LEFT);
		waitFor(PaymentDetailsScreen.class);
		assertEquals("Поиск платежа|Номер терминала:|2002|Провайдер:|T-Cell(Север 92***)|Номер:|5001002"
				+ "|Сумма от клиента:|60.00|Сумма к зачислению:|58.80|Транзакция:|10102|Дата:|2026-12-10 12:30:00"
				+ "|ID платежа:|900010|Статус платежа:|Не проведен или неизвестная ошибка", texts());
		// Goes back twice to the main menu, then '4' opens reports, whose third entry opens the
		// same search form.
		press(RIGHT, RIGHT, '4');
		waitFor(ReportsMenu.class);
		focus(2);
		press(LEFT);
		waitFor(PaySearchForm.class);
		type(0, "921234567");
		choose(2, 2); // "Не проведенные": all of 921234567's payments went through
		waitFor(PaySearchForm.class);
		press(LEFT);
		waitFor(AlertScreen.class);
		assertEquals("Информация|Нет требуемого", texts());
		press(RIGHT);
		waitFor(ReportsMenu.class);
	}
}
