/*
 * Declares the Room database with Stat as its only entity, at schema version 1 with no exported
 * schema, and exposes its DAO.
 */
package unnamed;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.talratra.guang.statistics.cache.repository.Stat;

/**
 * The local statistics queue: events wait in {@code table_stat_event} until they are uploaded.
 */
@Database(entities = {Stat.class}, version = 1, exportSchema = false)
public abstract class StatDatabase extends RoomDatabase {
    public abstract StatDao statDao();
}
