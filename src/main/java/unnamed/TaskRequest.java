/*
 * Pairs a SessionRecord with the time it was wrapped and with its path4 value as key; create
 * returns null when the record or that value is missing.
 */
package unnamed;

import android.text.TextUtils;

public class TaskRequest {
    private final long timestamp;
    private final String key;
    public final SessionRecord record;

    private TaskRequest(SessionRecord record, long timestamp) {
        this.timestamp = timestamp;
        // Read once here, so the key stays the string the record held at creation.
        this.key = record.getPath4();
        this.record = record;
    }

    public static TaskRequest create(SessionRecord record) {
        if (record == null) {
            return null;
        }
        // A null or empty path4 is rejected, so every instance has a non-empty key.
        if (TextUtils.isEmpty(record.getPath4())) {
            return null;
        }
        // The timestamp is the wall-clock time in milliseconds when create runs.
        return new TaskRequest(record, System.currentTimeMillis());
    }

    public String getKey() {
        return key;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
