/*
 * Deletes every searchHistoryItem row whose query equals the entity's query. A null query is bound
 * as NULL, and query = NULL never matches, so nothing is removed.
 */
package tm.jan.beletvideo.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import tm.jan.beletvideo.db.item.SearchHistoryItem;

public final class SearchHistoryDao_Impl$2 extends EntityDeletionOrUpdateAdapter {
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
        return "DELETE FROM `searchHistoryItem` WHERE `query` = ?";
    }

    public SearchHistoryDao_Impl$2(RoomDatabase database) {
        super(database);
    }
}
