/*
 * Binds a SearchHistoryItem's query string as the only column of an INSERT OR REPLACE into
 * searchHistoryItem. A row that violates a uniqueness constraint is replaced instead of raising an
 * error, and a null query is bound as SQL NULL.
 */
package tm.jan.beletvideo.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import tm.jan.beletvideo.db.item.SearchHistoryItem;

public final class SearchHistoryDao_Impl$1 extends EntityInsertionAdapter {
    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object entity) {
        String query = ((SearchHistoryItem) entity).query;
        if (query == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, query);
        }
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `searchHistoryItem` (`query`) VALUES (?)";
    }

    public SearchHistoryDao_Impl$1(RoomDatabase database) {
        super(database);
    }
}
