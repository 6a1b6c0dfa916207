/*
 * Deletes the first fetched message from its own screen with LEFT and checks the success alert.
 * Both the messages menu title and the main menu item must then drop to two, and the list must
 * hold messages 2 and 3.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MessageDeleteTest extends AppHarness {
	@Test
	public void theDeleteKeyRemovesTheMessageOnTheServerAndTheCountDrops() throws Exception {
		signIn();
		fetchMessages();
		press(FIRE);
		waitFor(MessageScreen.class);
		press(LEFT);
		waitFor(AlertScreen.class);
		assertEquals("Информация|Сообщение успешно удалено", texts());
		press(RIGHT);
		waitFor(MessageListScreen.class);
		press(RIGHT);
		assertEquals("Сообщения (2)", waitFor(MessagesMenu.class).getTitle());
		press(RIGHT);
		assertEquals("Сообщения (2)", text(waitFor(MainMenuScreen.class).getItem(5)));
		focus(5);
		press(FIRE);
		waitFor(MessagesMenu.class);
		press(FIRE);
		waitFor(MessageListScreen.class);
		assertEquals("Список сообщений|2|3", texts());
	}
}
