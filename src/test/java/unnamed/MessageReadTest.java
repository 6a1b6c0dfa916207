/*
 * Opens the second fetched message and checks its title and text. Going back must record its id,
 * 2, in cachedItems and replace the list's item object at that index.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;

public class MessageReadTest extends AppHarness {
	@Test
	public void readingAMessageShowsItsTextAndGoingBackMarksItRead() throws Exception {
		signIn();
		MessageListScreen list = fetchMessages();
		Object unread = list.getItem(1);
		focus(1);
		press(FIRE);
		waitFor(MessageScreen.class);
		assertEquals("Новая услуга|Подключена оплата услуг провайдера 509.", texts());
		press(RIGHT);
		waitFor(MessageListScreen.class);
		assertArrayEquals(new String[] {"2"}, AppSettings.cachedItems);
		// After reading, the item at index 1 is a different object from the one taken before.
		assertNotSame(unread, list.getItem(1));
	}
}
