/*
 * Record filter that accepts records whose leading UTF string equals the key passed to the
 * constructor.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.rms.RecordFilter;

final class DailyReportRecordFilter implements RecordFilter {
	private String recordKey;

	public DailyReportRecordFilter(DailyReportForm screen, String key) {
		this.recordKey = key;
	}

	public final boolean matches(byte[] candidate) {
		DataInputStream candidateis = new DataInputStream(new ByteArrayInputStream(candidate));

		String type;
		try {
			type = candidateis.readUTF();
		} catch (IOException ex) {
			// An undecodable or too-short record is rejected here, not thrown.
			return false;
		}

		if(type.equals(this.recordKey)) {
			return true;
		}

		return false;
	}

}
