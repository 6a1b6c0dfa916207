/*
 * Holds app-wide settings in static fields, loaded once from a device record store by the static
 * initializer and written back by save(). Both sides use one fixed layout (boolean, boolean,
 * float, float, int), so a field added to one side must be added at the same position in the
 * other. shortMessage and cachedItems are never read or written by either, so they reset on each
 * start.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class AppSettings {
    /**
     * All state is static, so this shared instance carries none of it.
     */
    private static AppSettings instance = new AppSettings();
    public static AppSettings getInstance()  {
        return instance;
    }

    public static boolean showTerminalNames = true;
    public static boolean showSubagentTerminals = false;
    public static float kbReceived = 0.0f;
    public static float kbSent = 0.0f;
    public static int shortMessage = 0;
    public static int languageIndex = 0;
    public static String[] cachedItems = new String[0];

    /**
     * Shared by the initializer and save(); it stays null if opening failed, and save() then
     * throws inside its own try and silently does nothing.
     */
    private static RecordStore store = null;
    static {
        // Any failure here, including a short record, leaves the fields at their defaults or at
        // whatever was read before the failure.
        try {
            // The true flag creates the store on first run, so it starts with no records and the
            // defaults stay.
            store = RecordStore.openRecordStore("tj.pardokht.app.settings", true);
            RecordEnumeration enumerator = store.enumerateRecords(null, null, false);
            // Each record overwrites the same fields, so if there are several, the last one
            // enumerated wins.
            while (enumerator.hasNextElement()) {
                int index = enumerator.nextRecordId();
                DataInputStream dis = new DataInputStream(new ByteArrayInputStream(store.getRecord(index)));
                showTerminalNames = dis.readBoolean();
                showSubagentTerminals = dis.readBoolean();
                kbReceived = dis.readFloat();
                kbSent = dis.readFloat();
                languageIndex = dis.readInt();
            }
            enumerator.destroy();
        } catch (Exception e) {
        }
    }

    public static void save() {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            dos.writeBoolean(showTerminalNames);
            dos.writeBoolean(showSubagentTerminals);
            dos.writeFloat(kbReceived);
            dos.writeFloat(kbSent);
            dos.writeInt(languageIndex);
            // Flushing before toByteArray makes sure every written value is in the buffer.
            dos.flush();
            byte[] b = baos.toByteArray();
            // After the first save adds a record, later saves overwrite each existing record with
            // the same bytes instead of adding more.
            if (store.getNumRecords() > 0) {
                try {
                    RecordEnumeration re = store.enumerateRecords(null, null, false);
                    while (re.hasNextElement()) {
                        int index = re.nextRecordId();
                        store.setRecord(index, b, 0, b.length);
                    }
                    re.destroy();
                } catch (RecordStoreException rse) {}
            } else {
                store.addRecord(b, 0, b.length);
            }
            baos.reset();
            baos.close();
            dos.close();
        } catch (Exception e) {
        }
    }
}
