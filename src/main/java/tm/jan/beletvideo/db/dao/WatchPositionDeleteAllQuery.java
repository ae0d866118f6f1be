/*
 * Reusable statement that deletes every row of watchPosition; SharedSQLiteStatement compiles the
 * SQL from createQuery once and hands the compiled statement to callers.
 */
package tm.jan.beletvideo.db.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WatchPositionDeleteAllQuery extends SharedSQLiteStatement {
    public WatchPositionDeleteAllQuery(RoomDatabase database) {
        super(database);
    }

    @NonNull
    @Override
    public final String createQuery() {
        final String _query = "DELETE FROM watchPosition";
        return _query;
    }
}
