package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MessageDeleteMenuTest extends AppHarness {
	@Test
	public void deleteReadSaysNoneThenDeletesTheReadOneAndDeleteAllLeavesNone() throws Exception {
		signIn();
		focus(5);
		press(FIRE);
		waitFor(MainMenuScreen4.class);
		focus(1);
		press(FIRE);
		waitFor(MessageListForm.class);
		assertEquals("Удалить|Удалить прочитанные|Удалить все", texts());
		press(FIRE);
		waitFor(AlertScreen.class);
		assertEquals("Удалить прочитанные|Нет сообщений для удаления", texts());
		press(RIGHT);
		waitFor(MessageListForm.class);
		press(RIGHT);
		waitFor(MainMenuScreen4.class);
		focus(0);
		press(FIRE);
		waitFor(NewsList.class);
		press(FIRE);
		waitFor(HistoryAddScreen.class);
		press(RIGHT);
		waitFor(NewsList.class);
		press(RIGHT);
		waitFor(MainMenuScreen4.class);
		focus(1);
		press(FIRE);
		waitFor(MessageListForm.class);
		assertEquals("Удалить|Удаление прочитанных|Удалить все", texts());
		press(FIRE);
		waitFor(AlertScreen.class);
		assertEquals("Информация|Все прочитанные сообщения успешно удалены.", texts());
		press(RIGHT);
		waitFor(MessageListForm.class);
		press(RIGHT);
		assertEquals("Сообщения (2)", waitFor(MainMenuScreen4.class).getTitle());
		press(FIRE);
		waitFor(NewsList.class);
		assertEquals("Список сообщений|2|3", texts());
		press(RIGHT);
		waitFor(MainMenuScreen4.class);
		focus(1);
		press(FIRE);
		waitFor(MessageListForm.class);
		focus(1);
		press(FIRE);
		waitFor(AlertScreen.class);
		assertEquals("Информация|Все сообщения удалены.", texts());
		press(RIGHT);
		waitFor(MessageListForm.class);
		press(RIGHT);
		assertEquals("Сообщения (0)", waitFor(MainMenuScreen4.class).getTitle());
		focus(0);
		press(FIRE);
		waitFor(AlertScreen.class);
		assertEquals("Информация|Нет новых сообщений", texts());
	}
}
