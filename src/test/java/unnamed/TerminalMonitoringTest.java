/*
 * Builds the monitoring list as a "|"-joined string and checks it under both view settings. With
 * sub-agent terminals on, five terminals are shown; with them and names off, only 2002 and 2001
 * appear, without names. The rows helper is reused by the empty-list and update tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Enumeration;

import org.junit.Test;

public class TerminalMonitoringTest extends AppHarness {
	/** The current list as painted: terminal rows "id (bills/sum) name", the totals row, the counters. */
	static String rows() throws Exception {
		// The title comes first, then one "|"-separated piece per list element. Status rows print
		// "title (current/total)" and add " subtitle" only when the subtitle is non-null, so
		// hiding names also drops the trailing space. Balance rows print the count and the sum,
		// and any other item prints its plain text.
		StringBuffer b = new StringBuffer(screen().getTitle());
		for (Enumeration e = ((ScrollableList) screen()).elements(); e.hasMoreElements();) {
			Object o = e.nextElement();
			b.append('|');
			if (o instanceof StatusListItem)
				b.append(field(o, "title") + " (" + field(o, "current") + "/" + field(o, "total") + ")"
						+ (field(o, "subtitle") == null ? "" : " " + field(o, "subtitle")));
			else if (o instanceof BalanceItem)
				b.append("Кол-во: " + field(o, "kindIndex") + " Сумма: " + field(o, "amount"));
			else b.append(text(o));
		}
		return b.toString();
	}

	@Test
	public void theListShowsTheStoredTerminalsAsTheViewSettingsSay() throws Exception {
		signIn();
		AppSettings.showSubagentTerminals = true;
		loadTerminals();
		focus(0);
		press(FIRE);
		waitFor(MonitoringScreen.class);
		assertEquals("Мониторинг|2005 (0/0) Больница|2004 (0/0) Университет|2003 (0/0) Рынок Корвон|2002 (0/0) Вокзал"
				+ "|2001 (0/0) ТЦ Садбарг|Кол-во: 0 Сумма: 0.0|Работают с ошибками: 5", rows());
		// The settings change while the list is open, so the test goes back and reopens monitoring
		// so that the list is built again under the new values.
		AppSettings.showSubagentTerminals = false;
		AppSettings.showTerminalNames = false;
		press(RIGHT);
		waitFor(MainMenuScreen.class);
		press(FIRE);
		waitFor(MonitoringScreen.class);
		assertEquals("Мониторинг|2002 (0/0)|2001 (0/0)|Кол-во: 0 Сумма: 0.0|Работают с ошибками: 2", rows());
	}
}
