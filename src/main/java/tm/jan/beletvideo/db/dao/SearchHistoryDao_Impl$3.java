/*
 * Reusable statement with no placeholders that clears all of searchHistoryItem; callers acquire,
 * execute and release it.
 */
package tm.jan.beletvideo.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SearchHistoryDao_Impl$3 extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM searchHistoryItem";
    }

    public SearchHistoryDao_Impl$3(RoomDatabase database) {
        super(database);
    }
}
