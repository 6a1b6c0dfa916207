/*
 * Accepts a record only when the first UTF string in its bytes equals the name given to the
 * constructor, and rejects bytes that cannot be read as such a string.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.rms.RecordFilter;

final class TurnoverRecordFilter implements RecordFilter {
    private String recordName;

    public TurnoverRecordFilter(TurnoverForm reportForm, String recordName) {
        this.recordName = recordName;
    }

    public final boolean matches(byte[] bytes) {
        DataInputStream dataInputStream = new DataInputStream(new ByteArrayInputStream(bytes));
        try {
            String name = dataInputStream.readUTF();
            if (name.equals(recordName)) {
                return true;
            }
        } catch (IOException ex) {
        }
        return false;
    }
}
