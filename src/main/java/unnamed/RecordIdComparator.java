/*
 * Sorts record-store records by a numeric id kept as the third field of each record: a UTF string,
 * then an int, then the id written as a UTF string. Only the id decides the order.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.rms.RecordComparator;

final class RecordIdComparator implements RecordComparator {
   private byte[] buffer = new byte[10];
   private ByteArrayInputStream byteInput = null;
   private DataInputStream dataInput = null;

   RecordIdComparator(DailyReportForm screen) {
   }

   public final int compare(byte[] first, byte[] second) {
      int firstId;
      int secondId;
      try {
         firstId = Math.max(first.length, second.length);
         if (firstId > this.buffer.length) {
            this.buffer = new byte[firstId];
         }

         this.byteInput = new ByteArrayInputStream(first);
         this.dataInput = new DataInputStream(this.byteInput);
         this.dataInput.readUTF();
         this.dataInput.readInt();
         firstId = Integer.parseInt(this.dataInput.readUTF());
         this.byteInput = new ByteArrayInputStream(second);
         this.dataInput = new DataInputStream(this.byteInput);
         this.dataInput.readUTF();
         this.dataInput.readInt();
         secondId = Integer.parseInt(this.dataInput.readUTF());
         // Smaller ids sort first, so ids 3 and 7 give -1, the comparator's precedes value, and 7
         // and 3 give 1.
         if (firstId == secondId) {
            return 0;
         }
      } catch (Exception e) {
         // A record too short to hold the three fields, or an id that does not parse, compares as
         // equal to the other record.
         return 0;
      }

      return firstId < secondId ? -1 : 1;
   }
}
