/*
 * Sorts records whose layout starts with a UTF string followed by an int, ordering them by that
 * int from largest to smallest. The leading string is read only to skip past it.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.rms.RecordComparator;

final class RecordIntComparator implements RecordComparator {
    private byte[] buffer = new byte[10];
    private ByteArrayInputStream inputStream = null;
    private DataInputStream dataStream = null;

    RecordIntComparator(MonitoringScreen f) {
    }

    public final int compare(byte[] b1, byte[] b2) {
        int n1, n2;
        try {
            int len = Math.max(b1.length, b2.length);
            if (len > this.buffer.length)
                this.buffer = new byte[len];

            // first record
            this.inputStream = new ByteArrayInputStream(b1);
            this.dataStream = new DataInputStream(this.inputStream);
            // Skips the leading string so the next read lands on the int.
            this.dataStream.readUTF();
            n1 = this.dataStream.readInt();

            // second record
            this.inputStream = new ByteArrayInputStream(b2);
            this.dataStream = new DataInputStream(this.inputStream);
            this.dataStream.readUTF();
            n2 = this.dataStream.readInt();

            // compare
            if (n1 == n2)
                return RecordComparator.EQUIVALENT;
        } catch (Exception e) {
            // A record too short or malformed to parse compares as equal, so sorting carries on
            // instead of failing.
            return RecordComparator.EQUIVALENT;
        }
        // Example: n1 = 3 and n2 = 7 gives FOLLOWS, putting the first record after the second, so
        // larger numbers come first.
        return (n1 < n2) ? RecordComparator.FOLLOWS : RecordComparator.PRECEDES;
    }
}
