/*
 * Finds a failed payment by account and resubmits it with a new provider and account. The repay
 * form refuses a missing provider or account and accepts both. The payment is then found under the
 * new account with the new provider, the same payment id, an unfinished status and no repay
 * command.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RepayTest extends AppHarness {
	/**
	 * Opens search with '5', types the account, runs the search and opens the first result; the
	 * main menu must be showing when this is called.
	 */
	static PaymentDetailsScreen find(String account) throws Exception {
		press('5');
		waitFor(PaySearchForm.class);
		type(0, account);
		press(LEFT);
		waitFor(PaymentListScreen.class);
		press(LEFT);
		return waitFor(PaymentDetailsScreen.class);
	}

	/**
	 * Checks the alert's first item against the message and dismisses the alert with RIGHT.
	 */
	static void alertThenBack(String message) throws Exception {
		assertEquals(message, text(waitFor(AlertScreen.class).getItem(0)));
		press(RIGHT);
	}

	@Test
	public void failedPaymentIsRepaidWithNewProviderAndAccount() throws Exception {
		signIn();
		PaymentDetailsScreen detail = find("987654321");
		assertTrue(texts(), texts().contains("|Провайдер:|Beeline|Номер:|987654321|"));
		assertTrue(texts(), texts().endsWith("|ID платежа:|900008|Статус платежа:|Неверный номер телефона/счета"));
		assertEquals("Перепровести", detail.getRightLabel());
		press(LEFT);
		waitFor(RepayForm.class);
		assertEquals("Перепроведение|Провайдер:|Новый номер телефона:", texts());
		type(1, "921110000");
		press(LEFT); // no provider
		alertThenBack("Заполните все поля");
		waitFor(RepayForm.class);
		focus(0);
		press(FIRE);
		waitFor(ChoiceListScreen.class);
		focus(1); // Babilon-M
		press(LEFT);
		waitFor(RepayForm.class);
		// Clears the account so that it is the only missing field.
		type(1, "");
		press(LEFT); // no account
		alertThenBack("Заполните все поля");
		waitFor(RepayForm.class);
		type(1, "921110000");
		press(LEFT);
		alertThenBack("Заявка на перепроведение платежа принята");
		waitFor(PaymentDetailsScreen.class);
		press(RIGHT, RIGHT);
		waitFor(MainMenuScreen.class);
		detail = find("921110000");
		assertTrue(texts(), texts().contains("|Провайдер:|Babilon-M|Номер:|921110000|"));
		assertTrue(texts(), texts().endsWith("|ID платежа:|900008|Статус платежа:|Проведение платежа не окончено"));
		assertNull(detail.getRightLabel());
	}
}
