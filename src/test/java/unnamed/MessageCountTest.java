package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MessageCountTest extends AppHarness {
	@Test
	public void theMenuShowsTheLastReplysCountAndOpensTheMessagesMenu() throws Exception {
		signIn();
		press('2');
		waitFor(SummaryScreen3.class);
		press(RIGHT);
		assertEquals("Сообщения (3)", text(waitFor(MainMenuScreen3.class).getItem(5)));
		focus(5);
		press(FIRE);
		waitFor(MainMenuScreen4.class);
		assertEquals("Сообщения (3)|Получение сообщений|Удалить", texts());
	}
}
