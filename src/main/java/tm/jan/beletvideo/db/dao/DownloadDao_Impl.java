/*
 * Stores and reads DownloadItem rows in the downloadItem table through Room, with each operation
 * exposed as a suspend-style method that takes a Continuation and passes a Callable to
 * CoroutinesRoom.execute. The three writes (upsert, delete by id, delete all) run with the
 * transaction flag set. Each wraps its statement in begin, setTransactionSuccessful and end, so a
 * thrown exception leaves the table unchanged. The two reads (single lookup and paged list) run
 * without that flag and carry a CancellationSignal. The constructor prepares the shared delete
 * statements and the upsert adapter once, and every method then reuses them against the single
 * database held in __db.
 */
package tm.jan.beletvideo.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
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
import tm.jan.beletvideo.db.item.DownloadItem;

/**
 * Implements DownloadDao against the database passed in. Instances keep no per-call state, so
 * concurrent callers share only the prepared statements, which SharedSQLiteStatement hands out
 * through acquire and release.
 */
public final class DownloadDao_Impl implements DownloadDao {
  /**
   * The database that every statement, query and transaction in this class runs against; the
   * constructor receives an AppDatabase but stores it as the base RoomDatabase type.
   */
  public final RoomDatabase __db;

  /**
   * Reusable compiled DELETE for one youtubeId; it must be acquired before binding and released
   * afterwards, which deleteById does in its outer finally.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Reusable DELETE with no WHERE clause, so it wipes every row; only deleteAll uses it.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Pairs a plain INSERT with an update fallback, so upsert can write rows whether or not their
   * youtubeId already exists.
   */
  public final EntityUpsertionAdapter<DownloadItem> __upsertionAdapterOfDownloadItem;

  public DownloadDao_Impl(final AppDatabase __db) {
    this.__db = __db;
    new EntityDeletionOrUpdateAdapter<DownloadItem>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement statement, final DownloadItem entity) {
        if (entity.youtubeId == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.youtubeId);
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `downloadItem` WHERE `youtubeId` = ?";
      }
    };
    new EntityInsertionAdapter<DownloadItem>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement statement, final DownloadItem entity) {
        if (entity.youtubeId == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.youtubeId);
        }
        if (entity.title == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.title);
        }
        if (entity.description == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.description);
        }
        if (entity.uploadedDate == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.uploadedDate);
        }
        if (entity.channelName == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.channelName);
        }
        if (entity.channelYoutubeId == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.channelYoutubeId);
        }
        if (entity.channelAvatarUrl == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.channelAvatarUrl);
        }
        if (entity.duration == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.duration);
        }
        if (entity.viewsCount == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.viewsCount);
        }
        if (entity.likes == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.likes);
        }
        if (entity.channelSubscribersCount == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.channelSubscribersCount);
        }
        if (entity.downloadUri == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.downloadUri);
        }
        if (entity.thumbnailUri == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.thumbnailUri);
        }
        if (entity.resolution == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.resolution);
        }
        if (entity.updateTimeMs == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.updateTimeMs);
        }
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `downloadItem` (`youtubeId`,`title`,`description`,`uploadedDate`,`channelName`,`channelYoutubeId`,`channelAvatarUrl`,`duration`,`viewsCount`,`likes`,`channelSubscribersCount`,`downloadUri`,`thumbnailUri`,`resolution`,`updateTimeMs`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM downloadItem WHERE youtubeId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM downloadItem";
        return _query;
      }
    };
    // The first argument is the insertion half; the second fills the update slot that
    // EntityUpsertionAdapter falls back to when an insert collides with an existing key.
    this.__upsertionAdapterOfDownloadItem = new EntityUpsertionAdapter<DownloadItem>(new EntityInsertionAdapter<DownloadItem>(__db) {
          @Override
          public void bind(final SupportSQLiteStatement statement, final DownloadItem entity) {
            // Values are bound in the same order as the column list in the query below, from
            // position 1 (youtubeId) to position 15 (updateTimeMs); reordering either side without
            // the other would write values into the wrong columns.
            if (entity.youtubeId == null) {
              statement.bindNull(1);
            } else {
              statement.bindString(1, entity.youtubeId);
            }
            if (entity.title == null) {
              statement.bindNull(2);
            } else {
              statement.bindString(2, entity.title);
            }
            if (entity.description == null) {
              statement.bindNull(3);
            } else {
              statement.bindString(3, entity.description);
            }
            if (entity.uploadedDate == null) {
              statement.bindNull(4);
            } else {
              statement.bindString(4, entity.uploadedDate);
            }
            if (entity.channelName == null) {
              statement.bindNull(5);
            } else {
              statement.bindString(5, entity.channelName);
            }
            if (entity.channelYoutubeId == null) {
              statement.bindNull(6);
            } else {
              statement.bindString(6, entity.channelYoutubeId);
            }
            if (entity.channelAvatarUrl == null) {
              statement.bindNull(7);
            } else {
              statement.bindString(7, entity.channelAvatarUrl);
            }
            // Numeric fields are boxed types, so each one is null-checked and bound as SQL NULL
            // rather than unboxed, which would throw a NullPointerException.
            if (entity.duration == null) {
              statement.bindNull(8);
            } else {
              statement.bindLong(8, entity.duration);
            }
            if (entity.viewsCount == null) {
              statement.bindNull(9);
            } else {
              statement.bindLong(9, entity.viewsCount);
            }
            if (entity.likes == null) {
              statement.bindNull(10);
            } else {
              statement.bindLong(10, entity.likes);
            }
            if (entity.channelSubscribersCount == null) {
              statement.bindNull(11);
            } else {
              statement.bindLong(11, entity.channelSubscribersCount);
            }
            if (entity.downloadUri == null) {
              statement.bindNull(12);
            } else {
              statement.bindString(12, entity.downloadUri);
            }
            if (entity.thumbnailUri == null) {
              statement.bindNull(13);
            } else {
              statement.bindString(13, entity.thumbnailUri);
            }
            if (entity.resolution == null) {
              statement.bindNull(14);
            } else {
              statement.bindLong(14, entity.resolution);
            }
            if (entity.updateTimeMs == null) {
              statement.bindNull(15);
            } else {
              statement.bindLong(15, entity.updateTimeMs);
            }
          }

          @Override
          public String createQuery() {
            // This is a plain INSERT without OR REPLACE, so an existing youtubeId raises a
            // unique-constraint error. EntityUpsertionAdapter catches that conflict and retries
            // the row through its update half instead.
            return "INSERT INTO `downloadItem` (`youtubeId`,`title`,`description`,`uploadedDate`,`channelName`,`channelYoutubeId`,`channelAvatarUrl`,`duration`,`viewsCount`,`likes`,`channelSubscribersCount`,`downloadUri`,`thumbnailUri`,`resolution`,`updateTimeMs`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
          }
        }, new DownloadDaoImplClosure6(__db)
        );
  }

  /**
   * Writes every item in the array inside one transaction. If any row fails in a way the adapter
   * does not absorb, endTransaction runs without setTransactionSuccessful, and all rows from this
   * call are rolled back. The true flag tells CoroutinesRoom that the work is transactional.
   */
  @Override
  public Object upsert(final DownloadItem[] downloadItems,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfDownloadItem.upsert(downloadItems);
          // Reached only if every row was written without throwing; it must come before
          // endTransaction, or the transaction rolls back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Removes the row whose youtubeId equals videoId exactly. A null videoId binds NULL, and
   * `youtubeId = NULL` is never true in SQL, so nothing is deleted. An unknown id likewise deletes
   * nothing and raises no error.
   */
  @Override
  public Object deleteById(final String videoId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is bound before the transaction opens. The outer finally releases it even
        // when the delete throws, so a failed call does not keep the shared statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        if (videoId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, videoId);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Empties the downloadItem table in one transaction; on an already empty table it succeeds and
   * changes nothing.
   */
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The acquire and release pairing matches deleteById; the statement has no parameters, so
        // nothing is bound.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Looks up one row with LIKE rather than =. Under SQLite's default LIKE, a percent sign or
   * underscore in videoId acts as a wildcard, and ASCII letters match regardless of case. If
   * several rows match, LIMIT 1 with no ORDER BY returns whichever one SQLite yields first. The
   * result is null when no row matches, including when videoId is null, because LIKE NULL is never
   * true.
   */
  @Override
  public Object findByRequestId(final String videoId,
      final Continuation<? super DownloadItem> $completion) {
    final String _sql = "SELECT * FROM downloadItem WHERE youtubeId LIKE ? LIMIT 1";
    // The query is taken from Room's pool and bound on the caller's thread before execute. The
    // callable's finally returns it to the pool, so it must not be used after the callable
    // finishes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (videoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, videoId);
    }
    // Lets the running query be aborted when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DownloadItem>() {
      @Override
      public DownloadItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per query, so the row mapping does not
          // depend on the table's physical column order; a missing column makes
          // getColumnIndexOrThrow throw.
          final int _cursorIndexOfYoutubeId = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfUploadedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedDate");
          final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channelName");
          final int _cursorIndexOfChannelYoutubeId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelYoutubeId");
          final int _cursorIndexOfChannelAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "channelAvatarUrl");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfViewsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewsCount");
          final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
          final int _cursorIndexOfChannelSubscribersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "channelSubscribersCount");
          final int _cursorIndexOfDownloadUri = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUri");
          final int _cursorIndexOfThumbnailUri = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUri");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfUpdateTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimeMs");
          final DownloadItem _result;
          // Each column is tested with isNull first, because getLong and getInt would otherwise
          // produce a number for SQL NULL and hide the missing value. Resolution is read with
          // getInt while the other numeric columns use getLong. The argument order must stay
          // aligned with the DownloadItem constructor's parameters.
          if (_cursor.moveToFirst()) {_result = new DownloadItem(_cursor.isNull(_cursorIndexOfYoutubeId) ? null : _cursor.getString(_cursorIndexOfYoutubeId),_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle),_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription),_cursor.isNull(_cursorIndexOfUploadedDate) ? null : _cursor.getString(_cursorIndexOfUploadedDate),_cursor.isNull(_cursorIndexOfChannelName) ? null : _cursor.getString(_cursorIndexOfChannelName),_cursor.isNull(_cursorIndexOfChannelYoutubeId) ? null : _cursor.getString(_cursorIndexOfChannelYoutubeId),_cursor.isNull(_cursorIndexOfChannelAvatarUrl) ? null : _cursor.getString(_cursorIndexOfChannelAvatarUrl),_cursor.isNull(_cursorIndexOfDuration) ? null : _cursor.getLong(_cursorIndexOfDuration),_cursor.isNull(_cursorIndexOfViewsCount) ? null : _cursor.getLong(_cursorIndexOfViewsCount),_cursor.isNull(_cursorIndexOfLikes) ? null : _cursor.getLong(_cursorIndexOfLikes),_cursor.isNull(_cursorIndexOfChannelSubscribersCount) ? null : _cursor.getLong(_cursorIndexOfChannelSubscribersCount),_cursor.isNull(_cursorIndexOfDownloadUri) ? null : _cursor.getString(_cursorIndexOfDownloadUri),_cursor.isNull(_cursorIndexOfThumbnailUri) ? null : _cursor.getString(_cursorIndexOfThumbnailUri),_cursor.isNull(_cursorIndexOfResolution) ? null : _cursor.getInt(_cursorIndexOfResolution),_cursor.isNull(_cursorIndexOfUpdateTimeMs) ? null : _cursor.getLong(_cursorIndexOfUpdateTimeMs));} else {_result = null;}
          return _result;
        } finally {
          // The cursor is closed before the query is released, so the pooled statement is only
          // reused once nothing still reads from it.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns one page of rows, newest updateTimeMs first, with page numbers starting at 1. The
   * offset is (page - 1) * pageSize: with pageSize 20, page 1 gives LIMIT 20 OFFSET 0 (rows 1 to
   * 20), and page 3 gives OFFSET 40 (rows 41 to 60). A page past the end yields an empty list, not
   * null. Rows with a NULL updateTimeMs sort last, since SQLite treats NULL as smaller than any
   * value.
   */
  @Override
  public Object getLimited(final long page, final long pageSize,
      final Continuation<? super List<DownloadItem>> $completion) {
    final String _sql = "SELECT * FROM downloadItem ORDER BY downloadItem.updateTimeMs DESC LIMIT ? OFFSET (? - 1) * ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // pageSize is bound twice, at positions 1 and 3, because the SQL uses it both as the LIMIT and
    // as the multiplier inside OFFSET; page fills position 2.
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 2;
    _statement.bindLong(_argIndex, page);
    _argIndex = 3;
    _statement.bindLong(_argIndex, pageSize);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DownloadItem>>() {
      @Override
      public List<DownloadItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfYoutubeId = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfUploadedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedDate");
          final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channelName");
          final int _cursorIndexOfChannelYoutubeId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelYoutubeId");
          final int _cursorIndexOfChannelAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "channelAvatarUrl");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfViewsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewsCount");
          final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
          final int _cursorIndexOfChannelSubscribersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "channelSubscribersCount");
          final int _cursorIndexOfDownloadUri = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUri");
          final int _cursorIndexOfThumbnailUri = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUri");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfUpdateTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimeMs");
          // The list is presized to the cursor's row count, which the LIMIT keeps at most
          // pageSize.
          final List<DownloadItem> _result = new ArrayList<DownloadItem>(_cursor.getCount());
          // The cursor starts before the first row, so the loop visits each row once and leaves
          // the list empty when the page has none.
          while (_cursor.moveToNext()) {
            final DownloadItem _item;
            _item = new DownloadItem(_cursor.isNull(_cursorIndexOfYoutubeId) ? null : _cursor.getString(_cursorIndexOfYoutubeId),_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle),_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription),_cursor.isNull(_cursorIndexOfUploadedDate) ? null : _cursor.getString(_cursorIndexOfUploadedDate),_cursor.isNull(_cursorIndexOfChannelName) ? null : _cursor.getString(_cursorIndexOfChannelName),_cursor.isNull(_cursorIndexOfChannelYoutubeId) ? null : _cursor.getString(_cursorIndexOfChannelYoutubeId),_cursor.isNull(_cursorIndexOfChannelAvatarUrl) ? null : _cursor.getString(_cursorIndexOfChannelAvatarUrl),_cursor.isNull(_cursorIndexOfDuration) ? null : _cursor.getLong(_cursorIndexOfDuration),_cursor.isNull(_cursorIndexOfViewsCount) ? null : _cursor.getLong(_cursorIndexOfViewsCount),_cursor.isNull(_cursorIndexOfLikes) ? null : _cursor.getLong(_cursorIndexOfLikes),_cursor.isNull(_cursorIndexOfChannelSubscribersCount) ? null : _cursor.getLong(_cursorIndexOfChannelSubscribersCount),_cursor.isNull(_cursorIndexOfDownloadUri) ? null : _cursor.getString(_cursorIndexOfDownloadUri),_cursor.isNull(_cursorIndexOfThumbnailUri) ? null : _cursor.getString(_cursorIndexOfThumbnailUri),_cursor.isNull(_cursorIndexOfResolution) ? null : _cursor.getInt(_cursorIndexOfResolution),_cursor.isNull(_cursorIndexOfUpdateTimeMs) ? null : _cursor.getLong(_cursorIndexOfUpdateTimeMs));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns an empty list because every column maps directly to a String, Long or Integer field,
   * so no TypeConverter classes are needed.
   */
  public static java.util.List<Class<?>> getRequiredConverters() {
    return java.util.Collections.emptyList();
  }
}
