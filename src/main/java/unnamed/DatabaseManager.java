/*
 * Lazily builds one Room database named stat_event.db with double-checked locking, so concurrent
 * first callers share a single instance.
 */
package unnamed;

import androidx.room.Room;

/**
 * Opens the statistics database once, on the SDK's application, and hands out its DAO.
 */
public final class DatabaseManager {
    private static final String DATABASE_NAME = "stat_event.db";
    private static volatile StatDatabase database;

    private DatabaseManager() {
    }

    public static StatDatabase getDatabase() {
        // The volatile field lets the unlocked first check see a fully built database. The second
        // check inside the lock stops a second build when two threads arrive together.
        if (database == null) {
            synchronized (DatabaseManager.class) {
                if (database == null) {
                    database = Room.databaseBuilder(AppSdk.getApp(), StatDatabase.class, DATABASE_NAME).build();
                }
            }
        }
        return database;
    }

    public static StatDao getStatDao() {
        return getDatabase().statDao();
    }
}
