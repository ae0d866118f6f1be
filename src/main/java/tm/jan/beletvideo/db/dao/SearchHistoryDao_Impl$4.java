/*
 * Callable that inserts a batch of SearchHistoryItem objects in one transaction on the DAO's
 * database; SearchHistoryDao_Impl.insert runs it through CoroutinesRoom. If inserting any element
 * throws, setTransactionSuccessful is skipped and endTransaction rolls back the whole batch.
 */
package tm.jan.beletvideo.db.dao;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

import tm.jan.beletvideo.db.item.SearchHistoryItem;

public final class SearchHistoryDao_Impl$4 implements Callable {
    public final SearchHistoryDao_Impl dao;
    /**
     * The caller's array is kept by reference, so changes to it before call runs affect what gets
     * inserted.
     */
    public final SearchHistoryItem[] searchHistoryItems;

    public SearchHistoryDao_Impl$4(final SearchHistoryDao_Impl dao, final SearchHistoryItem[] searchHistoryItems) {
        this.dao = dao;
        this.searchHistoryItems = searchHistoryItems;
    }

    @Override
    public final Object call() throws Exception {
        SearchHistoryDao_Impl impl = dao;
        RoomDatabase database = impl.__db;
        database.beginTransaction();
        try {
            impl.__insertionAdapterOfSearchHistoryItem.insert(searchHistoryItems);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
