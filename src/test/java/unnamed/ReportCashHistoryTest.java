package unnamed;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.DateField;

import org.junit.Test;

public class ReportCashHistoryTest extends AppHarness {
	static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

	@Test
	public void cashHistoryAsksForADateAndShowsTheDaysRowsAndTotals() throws Exception {
		openReport(3, CashHistoryForm.class);
		assertEquals("История кассы|За дату:", texts());
		press(LEFT);
		waitFor(AlertScreen.class);
		assertEquals("Информация|Заполните все поля", texts());
		press(RIGHT);
		waitFor(CashHistoryForm.class);
		pickDate(0, new SimpleDateFormat("yyyy-MM-dd").parse("2020-01-01"));
		press(LEFT);
		waitFor(AlertScreen.class);
		assertEquals("Информация|Нет требуемого", texts());
		press(RIGHT);
		waitFor(CashHistoryForm.class);
		pickDate(0, new Date());
		press(LEFT);
		waitFor(CashHistoryScreen.class);
		assertEquals("История кассы|За дату: " + TODAY + "|ООО Пардохт Агент|ИП Рахимова|Инкассация 2001", rows());
		assertEquals("3950.0/1000.0", values(last(), "firstValue", "secondValue"));
		press(RIGHT);
		waitFor(CashHistoryForm.class);
	}

	/** Signs in, opens Reports and the given entry of it. */
	static void openReport(int entry, Class form) throws Exception {
		signIn();
		focus(3);
		press(FIRE);
		waitFor(ReportsMenu.class);
		focus(entry);
		press(LEFT);
		waitFor(form);
	}

	/** Fire on the date field opens its date picker; this sets the date and presses its select command. */
	static void pickDate(int index, Date date) throws Exception {
		DateItem item = (DateItem) ((ScrollableList) screen()).getItem(index);
		focus(index);
		press(FIRE);
		((DateField) field(item, "dateField")).setDate(date);
		item.commandAction((Command) field(item, "selectCommand"), AppBootstrap.getDisplay().getCurrent());
	}

	/** texts() without the last item: the totals, which have no text of their own. */
	static String rows() {
		return texts().substring(0, texts().lastIndexOf('|'));
	}

	static Object last() {
		Object item = null;
		for (Enumeration e = ((ScrollableList) screen()).elements(); e.hasMoreElements();) item = e.nextElement();
		return item;
	}

	/** The given fields of an item, joined by '/'. */
	static String values(Object item, String... names) throws Exception {
		StringBuffer b = new StringBuffer();
		for (String name : names) b.append(b.length() > 0 ? "/" : "").append(field(item, name));
		return b.toString();
	}
}
