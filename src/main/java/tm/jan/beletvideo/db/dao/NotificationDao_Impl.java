/*
 * Implements NotificationDao's suspend functions by wrapping each database action in a Callable
 * and passing it to CoroutinesRoom.execute along with the caller's continuation. The two deletes
 * reuse shared statements kept in fields: each is acquired, run inside a transaction and released
 * in a finally block. getAllNotes runs a new SELECT and maps each cursor row to a
 * NotificationItem. Writes pass true to execute to mark them as transactional, while the read
 * passes false together with a CancellationSignal.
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
import tm.jan.beletvideo.db.item.NotificationItem;

public final class NotificationDao_Impl implements NotificationDao {
    /**
     * Database on which every statement is compiled and every transaction is opened.
     */
    public final RoomDatabase __db;
    /**
     * Shared delete-by-id statement; one instance is reused across calls, so it must be released
     * after every use.
     */
    public final NotificationDao_Impl$3 __preparedStmtOfDeleteById;
    public final NotificationDao_Impl$4 __preparedStmtOfDeleteAll;

    public NotificationDao_Impl(final AppDatabase __db) {
        this.__db = __db;
        new NotificationDao_Impl$1(__db);
        new NotificationDao_Impl$2(__db);
        __preparedStmtOfDeleteById = new NotificationDao_Impl$3(__db);
        __preparedStmtOfDeleteAll = new NotificationDao_Impl$4(__db);
    }

    @Override
    public final Object deleteAll(final Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                NotificationDao_Impl impl = NotificationDao_Impl.this;
                SharedSQLiteStatement sharedStatement = impl.__preparedStmtOfDeleteAll;
                RoomDatabase database = impl.__db;
                // The statement is acquired before the transaction and released in the outer
                // finally, so it goes back to the pool even if beginTransaction or the delete
                // throws.
                SupportSQLiteStatement supportStatement = sharedStatement.acquire();
                Unit unit;
                try {
                    database.beginTransaction();
                    try {
                        supportStatement.executeUpdateDelete();
                        // This line is reached only if executeUpdateDelete did not throw.
                        // endTransaction then commits, and otherwise it rolls back.
                        database.setTransactionSuccessful();
                        unit = Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    sharedStatement.release(supportStatement);
                }
                // Returning Unit completes the Kotlin suspend function, which returns Unit.
                return unit;
            }
        };
        return CoroutinesRoom.execute((AppDatabase) __db, true, callable, continuation);
    }

    @Override
    public final Object deleteById(final String videoId, final Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                NotificationDao_Impl impl = NotificationDao_Impl.this;
                SharedSQLiteStatement sharedStatement = impl.__preparedStmtOfDeleteById;
                RoomDatabase database = impl.__db;
                SupportSQLiteStatement supportStatement = sharedStatement.acquire();
                String youtubeId = videoId;
                // A null videoId is bound as NULL. Because youtubeId = NULL is never true, the
                // call deletes nothing and raises no error.
                if (youtubeId == null) {
                    supportStatement.bindNull(1);
                } else {
                    supportStatement.bindString(1, youtubeId);
                }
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
    public final Object getAllNotes(final Continuation<? super List<NotificationItem>> continuation) {
        // The query has zero bind arguments. It is acquired outside the callable and released in
        // the finally block after the cursor closes.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM notificationItem", 0);
        CancellationSignal signal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() throws Exception {
                RoomDatabase database = NotificationDao_Impl.this.__db;
                RoomSQLiteQuery query = statement;
                Cursor cursor = DBUtil.query(database, query, false, null);
                ArrayList list;
                try {
                    // Column indexes are looked up by name once, before the loop.
                    // getColumnIndexOrThrow throws IllegalArgumentException if a column is
                    // missing, so renaming a column in the schema fails here.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "youtubeId");
                    int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadedDate");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "channelName");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "channelYoutubeId");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "channelAvatarUrl");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail");
                    // The list is presized to the row count, and an empty table yields an empty
                    // list, never null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Every column is checked with isNull before it is read because getLong
                        // returns 0 for NULL. Without the check, a missing uploadedDate would come
                        // back as 0 instead of null.
                        boolean youtubeIdIsNull = cursor.isNull(columnIndexOrThrow);
                        String thumbnail = null;
                        String youtubeId = youtubeIdIsNull ? null : cursor.getString(columnIndexOrThrow);
                        String title = cursor.isNull(columnIndexOrThrow1) ? null : cursor.getString(columnIndexOrThrow1);
                        Long uploadedDate = cursor.isNull(columnIndexOrThrow2) ? null
                                : Long.valueOf(cursor.getLong(columnIndexOrThrow2));
                        String channelName = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                        String channelYoutubeId = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                        String channelAvatarUrl = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                        if (!cursor.isNull(columnIndexOrThrow6)) {
                            thumbnail = cursor.getString(columnIndexOrThrow6);
                        }
                        list.add(new NotificationItem(youtubeId, title, uploadedDate, channelName, channelYoutubeId, channelAvatarUrl, thumbnail));
                    }
                } finally {
                    // Closing the cursor and releasing the query in finally frees both even when
                    // mapping a row throws.
                    cursor.close();
                    query.release();
                }
                return list;
            }
        };
        // false marks this read as non-transactional, and the signal is handed to execute with the
        // callable.
        return CoroutinesRoom.execute((AppDatabase) __db, false, signal, callable, continuation);
    }

  /**
   * Returns an empty list because this DAO needs no type converters.
   */
  public static java.util.List<Class<?>> getRequiredConverters() {
    return java.util.Collections.emptyList();
  }
}
