package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MessageDeleteTest extends AppHarness {
	@Test
	public void theDeleteKeyRemovesTheMessageOnTheServerAndTheCountDrops() throws Exception {
		signIn();
		fetchMessages();
		press(FIRE);
		waitFor(HistoryAddScreen.class);
		press(LEFT);
		waitFor(AlertScreen.class);
		assertEquals("Информация|Сообщение успешно удалено", texts());
		press(RIGHT);
		waitFor(NewsList.class);
		press(RIGHT);
		assertEquals("Сообщения (2)", waitFor(MainMenuScreen4.class).getTitle());
		press(RIGHT);
		assertEquals("Сообщения (2)", text(waitFor(MainMenuScreen3.class).getItem(5)));
		focus(5);
		press(FIRE);
		waitFor(MainMenuScreen4.class);
		press(FIRE);
		waitFor(NewsList.class);
		assertEquals("Список сообщений|2|3", texts());
	}
}
