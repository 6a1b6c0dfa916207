/*
 * Opens Service, loads the agent's terminals and checks the confirmation text and each stored
 * record field by field. The static record helper is also used by TerminalUpdateTest to read a
 * record back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class TerminalLoadTest extends AppHarness {
	/** A stored terminal record: agent, status, id, name, bill count, bill sum. */
	static String record(RecordStore store, int id) throws Exception {
		// The fields must be read in the order they were written: the status is the only int, and
		// the bill count and sum are read as strings.
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(id)));
		return in.readUTF() + " " + in.readInt() + " " + in.readUTF() + " " + in.readUTF() + " " + in.readUTF() + " " + in.readUTF();
	}

	@Test
	public void serviceLoadsTheAgentsTerminalsIntoTheStore() throws Exception {
		signIn();
		// Menu position 6 is the entry that leads to ServiceMenu, as the wait below shows.
		focus(6);
		press(FIRE);
		waitFor(ServiceMenu.class);
		assertEquals("Сервис|Загр. терминалы|Управление терминалами", texts());
		press(FIRE);
		waitFor(AlertScreen.class);
		assertEquals("Информация|Список терминалов успешно загружен", texts());
		RecordStore store = RecordStore.openRecordStore("tj.pardokht.app.terminals", false);
		assertEquals(2, store.getNumRecords());
		// RMS record ids start at 1, so the first terminal loaded is record 1.
		assertEquals("500 1 2001 ТЦ Садбарг 0 0", record(store, 1));
		assertEquals("500 1 2002 Вокзал 0 0", record(store, 2));
		press(RIGHT);
		waitFor(ServiceMenu.class);
	}
}
