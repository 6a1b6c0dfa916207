/*
 * Record filter that accepts a record only when the UTF string at its start equals the store name
 * given to the constructor.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.rms.RecordFilter;

final class AgentRecordFilter implements RecordFilter {

	private String name;

	public AgentRecordFilter(BaseScreen owner, String storeName) {
		name = storeName;
	}

	public final boolean matches(byte record[]) {

		DataInputStream dataInputStream = new DataInputStream(new ByteArrayInputStream(record));
		try {
			// Only the leading UTF string is read; a record too short or malformed to decode lands
			// in the empty catch and is rejected.
			String requested = dataInputStream.readUTF();
			if(requested.equals(name))
				return true;
		}
		catch(IOException e) {

		}
		return false;
	}
}
