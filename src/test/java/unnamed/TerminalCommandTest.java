/*
 * Sends a terminal command from the service menu's terminal control form. An empty form is refused
 * with the fill-all-fields alert. Choosing the second terminal and the first action is accepted,
 * and a line with the terminal number and command index appears on standard output.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class TerminalCommandTest extends AppHarness {
	@Test
	public void aChosenCommandIsSentForTheChosenTerminalAndAnEmptyChoiceIsRefused() throws Exception {
		signIn();
		loadTerminals();
		focus(6);
		press(FIRE);
		waitFor(ServiceMenu.class);
		focus(1);
		press(FIRE);
		waitFor(TerminalControlForm.class);
		assertEquals("Управление терминалами|Терминал:|Действие:", texts());
		press(LEFT);
		waitFor(AlertScreen.class);
		assertEquals("Информация|Заполните все поля", texts());
		press(RIGHT);
		waitFor(TerminalControlForm.class);
		press(FIRE);
		waitFor(ChoiceListScreen.class);
		assertEquals("Терминал:|Выберите|[2001] - ТЦ Садбарг|[2002] - Вокзал", texts());
		// Index 0 is the placeholder entry, so index 2 is the second terminal.
		focus(2);
		press(LEFT);
		waitFor(TerminalControlForm.class);
		focus(1);
		press(FIRE);
		waitFor(ChoiceListScreen.class);
		assertEquals("Действие:|Выберите|Перегрузить терминал|Выключить терминал", texts());
		// The first real action, at index 1, is logged as command 0.
		focus(1);
		press(LEFT);
		waitFor(TerminalControlForm.class);
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		PrintStream out = System.out;
		// Standard output is captured only around the press that sends the command, and is
		// restored in finally.
		System.setOut(new PrintStream(log, true, "UTF-8"));
		try {
			press(LEFT);
			waitFor(AlertScreen.class);
		} finally {
			System.setOut(out);
		}
		assertEquals("Информация|Команда принята на обработку", texts());
		assertTrue(log.toString("UTF-8"), log.toString("UTF-8").contains("command recorded: terminal 2002 cmd 0"));
	}
}
