/*
 * Fetches messages and checks the list's titles in order, and that AppSettings.shortMessage holds
 * their count, three.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MessageFetchTest extends AppHarness {
	@Test
	public void fetchListsTheServersMessages() throws Exception {
		signIn();
		MessageListScreen list = fetchMessages();
		assertEquals("Список сообщений", list.getTitle());
		StringBuffer titles = new StringBuffer();
		// getItem returns null past the last item, which ends the loop.
		for (int i = 0; list.getItem(i) != null; i++)
			titles.append('|').append(((MessageItem) list.getItem(i)).title);
		assertEquals("|Плановые работы|Новая услуга|Баланс", titles.toString());
		assertEquals(3, AppSettings.shortMessage);
	}
}
