/*
 * Room data access for the watchPosition table, which stores a long playback position for each
 * video id. findById runs a one-row SELECT on Room's coroutine executor and maps the row to a
 * WatchPosition. insert writes one or more entities through the insertion adapter inside a single
 * transaction. Both methods take a Continuation and deliver their result through it.
 */
package tm.jan.beletvideo.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import tm.jan.beletvideo.db.AppDatabase;
import tm.jan.beletvideo.db.item.WatchPosition;

public final class WatchPositionDao_Impl implements WatchPositionDao {
    public final RoomDatabase __db;
    /**
     * Built once in the constructor and reused for every insert call; Room's adapter binds and
     * executes each array element in turn.
     */
    public final WatchPositionInsertionAdapter __insertionAdapterOfWatchPosition;

    public WatchPositionDao_Impl(final AppDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWatchPosition = new WatchPositionInsertionAdapter(__db);
        // The delete adapter and the delete-all statement are created but not kept.
        new WatchPositionDeletionAdapter(__db);
        new WatchPositionDeleteAllQuery(__db);
    }

    @Override
    public Object findById(final String videoId, final Continuation<? super WatchPosition> $completion) {
        final String _sql = "SELECT * FROM watchPosition WHERE videoId LIKE ? LIMIT 1";
        // Statement taken from Room's pool with one bind slot; it must be released, which the
        // finally block below does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id binds SQL NULL, and LIKE never matches NULL, so the call then yields null.
        if (videoId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, videoId);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // false means no write transaction; the cancellation signal lets a cancelled coroutine
        // abort the running query.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<WatchPosition>() {
                    @Override
                    public WatchPosition call() throws Exception {
                        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                        try {
                            // Both lookups throw if the result lacks the column, rather than
                            // reading from a wrong index.
                            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
                            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                            final WatchPosition _result;
                            // With no matching row the result is null rather than an exception;
                            // LIMIT 1 means at most one row is read.
                            if (_cursor.moveToFirst()) {
                                final String _tmpVideoId;
                                if (_cursor.isNull(_cursorIndexOfVideoId)) {
                                    _tmpVideoId = null;
                                } else {
                                    _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
                                }
                                final long _tmpPosition;
                                _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
                                // The constructor takes position first, then videoId.
                                _result = new WatchPosition(_tmpPosition, _tmpVideoId);
                            } else {
                                _result = null;
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                            _statement.release();
                        }
                    }
                }, $completion);
    }

    @Override
    public Object insert(final WatchPosition[] position,
                         final Continuation<? super Unit> $completion) {
        // true marks the work as in-transaction, so Room runs it on its transaction executor.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
                    @Override
                    public Unit call() throws Exception {
                        // Every element of the array is written in one transaction: if any insert
                        // throws, setTransactionSuccessful is skipped and endTransaction rolls
                        // back every row.
                        __db.beginTransaction();
                        try {
                            __insertionAdapterOfWatchPosition.insert(position);
                            __db.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            __db.endTransaction();
                        }
                    }
                }, $completion);
    }

  /**
   * Needs no type converters, because both columns are a plain String and a long.
   */
  public static java.util.List<Class<?>> getRequiredConverters() {
    return java.util.Collections.emptyList();
  }
}
