/*
 * Implements SearchHistoryDao's suspend functions by handing Callables to CoroutinesRoom.execute:
 * batch inserts, single deletes and clear-all run as transactional writes, and getAll reads every
 * stored query. The adapter and statement fields are built once in the constructor and shared by
 * all calls, and each is acquired and released around its use. getAll returns a new list with one
 * SearchHistoryItem per row.
 */
package tm.jan.beletvideo.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import tm.jan.beletvideo.db.AppDatabase;
import tm.jan.beletvideo.db.item.SearchHistoryItem;

public final class SearchHistoryDao_Impl implements SearchHistoryDao {
    public final RoomDatabase __db;
    /**
     * Shared insertion adapter; SearchHistoryDao_Impl$4 reaches it directly when running insert.
     */
    public final SearchHistoryDao_Impl$1 __insertionAdapterOfSearchHistoryItem;
    public final SearchHistoryDao_Impl$2 __deletionAdapterOfSearchHistoryItem;
    public final SearchHistoryDao_Impl$3 __preparedStmtOfDeleteAll;

    public SearchHistoryDao_Impl(final AppDatabase __db) {
        this.__db = __db;
        __insertionAdapterOfSearchHistoryItem = new SearchHistoryDao_Impl$1(__db);
        __deletionAdapterOfSearchHistoryItem = new SearchHistoryDao_Impl$2(__db);
        __preparedStmtOfDeleteAll = new SearchHistoryDao_Impl$3(__db);
    }

    @Override
    public final Object delete(final SearchHistoryItem searchHistoryItem, final Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                SearchHistoryDao_Impl impl = SearchHistoryDao_Impl.this;
                RoomDatabase database = impl.__db;
                database.beginTransaction();
                try {
                    SearchHistoryDao_Impl$2 adapter = impl.__deletionAdapterOfSearchHistoryItem;
                    SearchHistoryItem item = searchHistoryItem;
                    // Here the statement is acquired inside the transaction and released before
                    // the success mark. If bind or the delete throws, setTransactionSuccessful is
                    // skipped and endTransaction rolls back.
                    SupportSQLiteStatement statement = adapter.acquire();
                    try {
                        adapter.bind(statement, item);
                        statement.executeUpdateDelete();
                    } finally {
                        adapter.release(statement);
                    }
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        };
        return CoroutinesRoom.execute((AppDatabase) __db, true, callable, continuation);
    }

    @Override
    public final Object deleteAll(final Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                SearchHistoryDao_Impl impl = SearchHistoryDao_Impl.this;
                SharedSQLiteStatement sharedStatement = impl.__preparedStmtOfDeleteAll;
                RoomDatabase database = impl.__db;
                // The shared statement is acquired before the transaction and released in the
                // outer finally, so it returns to the pool even on failure.
                SupportSQLiteStatement supportStatement = sharedStatement.acquire();
                Unit unit;
                try {
                    database.beginTransaction();
                    try {
                        supportStatement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        unit = Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    sharedStatement.release(supportStatement);
                }
                return unit;
            }
        };
        return CoroutinesRoom.execute((AppDatabase) __db, true, callable, continuation);
    }

    @Override
    public final Object getAll(final Continuation<? super List<SearchHistoryItem>> continuation) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM searchHistoryItem", 0);
        CancellationSignal signal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                RoomDatabase database = SearchHistoryDao_Impl.this.__db;
                RoomSQLiteQuery query = statement;
                Cursor cursor = DBUtil.query(database, query, false, null);
                ArrayList list;
                try {
                    // getColumnIndexOrThrow throws if the query column is missing from the result.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "query");
                    // The list is presized to the row count, so an empty table returns an empty
                    // list.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // A NULL query column becomes a SearchHistoryItem holding null rather than
                        // an empty string.
                        String query1 = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
                        list.add(new SearchHistoryItem(query1));
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                return list;
            }
        };
        // false marks the read as non-transactional, and the signal is passed to execute.
        return CoroutinesRoom.execute((AppDatabase) __db, false, signal, callable, continuation);
    }

    @Override
    public final Object insert(final SearchHistoryItem[] searchHistoryItem, final Continuation<? super Unit> continuation) {
        // The batch insert uses the named Callable, which holds this DAO and the array and inserts
        // them together in one transaction.
        SearchHistoryDao_Impl$4 callable = new SearchHistoryDao_Impl$4(this, searchHistoryItem);
        return CoroutinesRoom.execute((AppDatabase) __db, true, callable, continuation);
    }

  /**
   * Returns an empty list because no type converters are needed.
   */
  public static java.util.List<Class<?>> getRequiredConverters() {
    return java.util.Collections.emptyList();
  }
}
