/*
 * Accepts a record-store record only when the first UTF string in it equals the key; records whose
 * first field cannot be read are rejected.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.rms.RecordFilter;

final class MonitoringRecordFilter implements RecordFilter {
   private String key;

   /**
    * The screen argument is not stored.
    */
   public MonitoringRecordFilter(MonitoringScreen screen, String key) {
      this.key = key;
   }

   public final boolean matches(byte[] record) {
      DataInputStream stream = new DataInputStream(new ByteArrayInputStream(record));

      try {
         if (stream.readUTF().equals(this.key)) {
            return true;
         }
      } catch (IOException e) {
      }

      return false;
   }
}
