/*
 * Opens the balance screen from the main menu's second entry and from the first reports entry, and
 * expects the same agent figures both times. It then points requests at a local HTTP server that
 * answers 500, and checks that this brings the no-server-access alert.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BalanceTest extends AppHarness {
	/**
	 * Screen texts are joined by '|'. The spendable amount is the current balance plus the
	 * overdraft: 15250.5 + 5000.0 = 20250.5.
	 */
	static final String BALANCE = "Баланс|Агент:|500 - ООО Пардохт Агент|Текущий баланс:|15250.5|Овердрафт:|5000.0"
			+ "|Можно израсходовать:|20250.5";

	@Test
	public void balanceOpensFromTheMainMenuAndFromReports() throws Exception {
		signIn();
		focus(1);
		press(FIRE);
		waitFor(BalanceScreen.class);
		assertEquals(BALANCE, texts());
		press(RIGHT);
		waitFor(MainMenuScreen.class);
		focus(3);
		press(FIRE);
		waitFor(ReportsMenu.class);
		focus(0);
		press(LEFT);
		waitFor(BalanceScreen.class);
		assertEquals(BALANCE, texts());
		press(RIGHT);
		waitFor(ReportsMenu.class);

		// a reply with an error status is no access to the server, not an empty message
		com.sun.net.httpserver.HttpServer failing = com.sun.net.httpserver.HttpServer.create(
				new java.net.InetSocketAddress("127.0.0.1", 0), 0);
		failing.createContext("/", ex -> { ex.sendResponseHeaders(500, -1); ex.close(); });
		failing.start();
		// The previous proxy port is kept and restored in finally, so later requests reach the
		// normal server again. Port 0 lets the system pick a free port for the failing server.
		String port = System.getProperty("http.proxyPort");
		System.setProperty("http.proxyPort", String.valueOf(failing.getAddress().getPort()));
		try {
			press(LEFT);
			assertEquals(tj.pardokht.app.LocalizedStrings.MessageNoServerAccess[0], text(waitFor(AlertScreen.class).getItem(0)));
		} finally {
			System.setProperty("http.proxyPort", port);
			failing.stop(0);
		}
	}
}
