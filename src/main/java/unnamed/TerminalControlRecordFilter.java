package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.rms.RecordFilter;

/**
 * Фильтр записей.
 */
final class TerminalControlRecordFilter implements RecordFilter {
	/**
	 * 
	 * @param owner владелец.
	 * @param key ключ.
	 */
	public TerminalControlRecordFilter(TerminalControlForm owner, String key) {
		this.key = key;
	}

	public final boolean matches(byte[] record) {
		DataInputStream dataStream = new DataInputStream(new ByteArrayInputStream(record));

		try {
			// Читаем ключ записи и возвращаем результат сравнения.
			String value = dataStream.readUTF();
			return value.equals(key);
		} catch (IOException ex) {
			return false;
		}
	}

	/**
	 * Ключ записи.
	 */
	private String key;
}
