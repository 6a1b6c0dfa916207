/*
 * Orders record store entries in ascending order of a number stored as text, for sorted record
 * enumeration. Each record is read as a UTF string, an int, and then a UTF string holding the
 * number. Records that cannot be read, or whose number fails to parse, compare as equal.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.rms.RecordComparator;

final class RecordTimestampComparator implements RecordComparator {
    private byte[] buffer = new byte[10];
    private ByteArrayInputStream byteArrayInputStream = null;
    private DataInputStream dataInputStream = null;

    RecordTimestampComparator(PaySearchForm terminalListScreen3) {
    }

    public final int compare(byte[] data1, byte[] data2) {
        try {
            int requiredSize = Math.max(data1.length, data2.length);
            if (requiredSize > buffer.length) {
                buffer = new byte[requiredSize];
            }

            byteArrayInputStream = new ByteArrayInputStream(data1);
            dataInputStream = new DataInputStream(byteArrayInputStream);
            // Skips the leading string and int to reach the numeric field.
            dataInputStream.readUTF();
            dataInputStream.readInt();
            int timestamp1 = Integer.parseInt(dataInputStream.readUTF());

            byteArrayInputStream = new ByteArrayInputStream(data2);
            dataInputStream = new DataInputStream(byteArrayInputStream);
            dataInputStream.readUTF();
            dataInputStream.readInt();
            int timestamp2 = Integer.parseInt(dataInputStream.readUTF());

            if (timestamp1 == timestamp2) {
                return EQUIVALENT;
            } else {
                // Ascending order: a value of 5 precedes one of 9.
                return timestamp1 < timestamp2 ? PRECEDES : FOLLOWS;
            }
        } catch (Exception ex) {
            // Read or parse failures yield EQUIVALENT, so malformed records get no defined order.
            return EQUIVALENT;
        }
    }
}
