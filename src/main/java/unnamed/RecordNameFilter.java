/*
 * Record filter that decodes each record as a UTF string, an int and a second UTF string, and
 * accepts the record only when that second string equals the given name.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.rms.RecordFilter;

final class RecordNameFilter implements RecordFilter {
    private String recordName;

    public RecordNameFilter(final TerminalUpdateTask updateTask, final String recordName) {
        super();
        this.recordName = recordName;
    }

    /**
     * A record that is too short or badly encoded raises IOException while reading and is
     * rejected. The name comparison is case-sensitive.
     */
    public boolean matches(byte[] candidate) {
        DataInputStream dis = new DataInputStream(new ByteArrayInputStream(candidate));

        try {
            String service = dis.readUTF();
            int identifier = dis.readInt();
            String name = dis.readUTF();

            if (name.equals(recordName)) {
                return true;
            }
        } catch (IOException ex) {
            return false;
        }

        return false;
    }
}
