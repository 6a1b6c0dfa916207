/*
 * Fetching the balance makes the main menu's sixth item show the message count from that reply,
 * three here. That item opens the messages menu, whose title shows the same count.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MessageCountTest extends AppHarness {
	@Test
	public void theMenuShowsTheLastReplysCountAndOpensTheMessagesMenu() throws Exception {
		signIn();
		press('2');
		waitFor(BalanceScreen.class);
		press(RIGHT);
		assertEquals("Сообщения (3)", text(waitFor(MainMenuScreen.class).getItem(5)));
		focus(5);
		press(FIRE);
		waitFor(MessagesMenu.class);
		assertEquals("Сообщения (3)|Получение сообщений|Удалить", texts());
	}
}
