/*
 * Room maps each public field to a column of the event queue table. SQLite assigns the id on
 * insert. The two booleans record whether a row may be sent and whether it has been sent.
 */
package com.talratra.guang.statistics.cache.repository;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A statistics event waiting in the local queue (table {@code table_stat_event}) until it is uploaded.
 */
@Entity(tableName = "table_stat_event")
public class Stat {
    /**
     * Left at 0 before insert so that Room generates the key. Inserting the same event twice gives
     * two rows.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    @ColumnInfo(name = "session_id")
    public String sessionId;

    @ColumnInfo(name = "event_name")
    public String eventName;

    /**
     * Has no ColumnInfo, so the column takes the field name.
     */
    public String content;

    @ColumnInfo(name = "stat_cache_time")
    public long statCacheTime;

    /**
     * The field names differ from the column names: uploadEnable is stored as is_upload and
     * uploadSuccess as uploaded. Queries must use the column names.
     */
    @ColumnInfo(name = "is_upload")
    public boolean uploadEnable;

    @ColumnInfo(name = "uploaded")
    public boolean uploadSuccess;

    @Override
    public String toString() {
        return "Stat{id=" + id + ", sessionId=" + sessionId + ", eventName=" + eventName + ", content=" + content
                + ", statCacheTime=" + statCacheTime + ", uploadEnable=" + uploadEnable
                + ", uploadSuccess=" + uploadSuccess + "}";
    }
}
