/*
 * Orders record-store records by a number stored as the third field. Each record is read as a UTF
 * string, an int, and then a UTF string holding the key, which is parsed and compared numerically.
 * As a RecordComparator it lets an enumeration return records in ascending key order.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.rms.RecordComparator;

final class RecordOrderComparator implements RecordComparator {
	private byte[] buffer = new byte[10];
	private ByteArrayInputStream byteStream = null;
	private DataInputStream dataStream = null;

	RecordOrderComparator(TerminalControlForm owner) {
	}

	public final int compare(byte[] rec1, byte[] rec2) {
		int key1, key2;

		try {
			int length = Math.max(rec1.length, rec2.length);
			if (length > buffer.length) {
				buffer = new byte[length];
			}

			byteStream = new ByteArrayInputStream(rec1);
			dataStream = new DataInputStream(byteStream);
			dataStream.readUTF();
			dataStream.readInt();
			key1 = Integer.parseInt(dataStream.readUTF());

			byteStream = new ByteArrayInputStream(rec2);
			dataStream = new DataInputStream(byteStream);
			dataStream.readUTF();
			dataStream.readInt();
			key2 = Integer.parseInt(dataStream.readUTF());

			// For keys "7" and "12", 7 < 12 gives PRECEDES.
			if (key1 == key2) {
				return EQUIVALENT;
			}
		} catch (Exception ex) {
			// A short record or a non-numeric key makes the pair compare as equal instead of
			// aborting the enumeration.
			return EQUIVALENT;
		}

		return (key1 < key2) ? PRECEDES : FOLLOWS;
	}
}
