/*
 * Drives the delete menu through its states. With nothing read, deleting read messages shows a
 * nothing-to-delete alert; after one message is read, that entry's label changes and deleting
 * leaves two. Delete-all then empties the list, so opening it alerts that there are no new
 * messages.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MessageDeleteMenuTest extends AppHarness {
	@Test
	public void deleteReadSaysNoneThenDeletesTheReadOneAndDeleteAllLeavesNone() throws Exception {
		signIn();
		focus(5);
		press(FIRE);
		waitFor(MessagesMenu.class);
		focus(1);
		press(FIRE);
		waitFor(MessageDeleteMenu.class);
		assertEquals("Удалить|Удалить прочитанные|Удалить все", texts());
		// No message has been opened yet, so none counts as read.
		press(FIRE);
		waitFor(AlertScreen.class);
		assertEquals("Удалить прочитанные|Нет сообщений для удаления", texts());
		press(RIGHT);
		waitFor(MessageDeleteMenu.class);
		press(RIGHT);
		waitFor(MessagesMenu.class);
		focus(0);
		press(FIRE);
		waitFor(MessageListScreen.class);
		// FIRE on the list opens its first message; leaving it with RIGHT makes the delete menu
		// treat it as read.
		press(FIRE);
		waitFor(MessageScreen.class);
		press(RIGHT);
		waitFor(MessageListScreen.class);
		press(RIGHT);
		waitFor(MessagesMenu.class);
		focus(1);
		press(FIRE);
		waitFor(MessageDeleteMenu.class);
		// With a read message present, the second entry's label differs from the one shown
		// earlier.
		assertEquals("Удалить|Удаление прочитанных|Удалить все", texts());
		press(FIRE);
		waitFor(AlertScreen.class);
		assertEquals("Информация|Все прочитанные сообщения успешно удалены.", texts());
		press(RIGHT);
		waitFor(MessageDeleteMenu.class);
		press(RIGHT);
		assertEquals("Сообщения (2)", waitFor(MessagesMenu.class).getTitle());
		press(FIRE);
		waitFor(MessageListScreen.class);
		assertEquals("Список сообщений|2|3", texts());
		press(RIGHT);
		waitFor(MessagesMenu.class);
		focus(1);
		press(FIRE);
		waitFor(MessageDeleteMenu.class);
		// The second entry of the delete menu deletes all messages.
		focus(1);
		press(FIRE);
		waitFor(AlertScreen.class);
		assertEquals("Информация|Все сообщения удалены.", texts());
		press(RIGHT);
		waitFor(MessageDeleteMenu.class);
		press(RIGHT);
		assertEquals("Сообщения (0)", waitFor(MessagesMenu.class).getTitle());
		focus(0);
		press(FIRE);
		waitFor(AlertScreen.class);
		assertEquals("Информация|Нет новых сообщений", texts());
	}
}
