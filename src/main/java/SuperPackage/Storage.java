package SuperPackage;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Keeps one text per key in RMS, in a record store named by the key.
 */
public final class Storage {

    /**
     * Returns the text stored under key, or "" when none is stored.
     */
    public static String load(String key) {
        String text = "";
        try {
            // true creates a missing store, so loading a key that was never saved leaves an empty
            // store behind.
            RecordStore store = RecordStore.openRecordStore(key, true);
            if (store.getNumRecords() > 0) {
                // Record IDs start at 1, so the one record that save adds is record 1.
                text = new String(store.getRecord(1));
            }
            store.closeRecordStore();
        } catch (RecordStoreException e) {
            e.printStackTrace();
        }
        return text;
    }

    /**
     * Stores text under key, in place of what was stored before.
     */
    public static void save(String key, String text) {
        try {
            RecordStore store = RecordStore.openRecordStore(key, true);
            // The same default encoding that load decodes with.
            byte[] data = text.getBytes();
            if (store.getNumRecords() == 0) {
                store.addRecord(data, 0, data.length);
            } else {
                store.setRecord(1, data, 0, data.length);
            }
            store.closeRecordStore();
        } catch (RecordStoreException e) {
            e.printStackTrace();
        }
    }
}
