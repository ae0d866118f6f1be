/*
 * Builds and checks the SQLite schema behind AppDatabase and hands out one DAO object per DAO
 * type. createOpenHelper wraps a RoomOpenHelper delegate whose hooks create the four tables and
 * the room_master_table row on a new file, drop them on destructive migration, and compare each
 * live table with an expected TableInfo. onOpen stores the opened database and starts the
 * invalidation tracker, which watches the same four tables, before user callbacks run.
 * clearAllTables empties every table in one transaction, then checkpoints and vacuums.
 */
package tm.jan.beletvideo.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import tm.jan.beletvideo.db.dao.DownloadDao
import tm.jan.beletvideo.db.dao.DownloadDao_Impl
import tm.jan.beletvideo.db.dao.NotificationDao
import tm.jan.beletvideo.db.dao.NotificationDao_Impl
import tm.jan.beletvideo.db.dao.SearchHistoryDao
import tm.jan.beletvideo.db.dao.SearchHistoryDao_Impl
import tm.jan.beletvideo.db.dao.WatchPositionDao
import tm.jan.beletvideo.db.dao.WatchPositionDao_Impl

class AppDatabase_Impl : AppDatabase() {
  /**
   * Each DAO is created on first request and then reused; Kotlin's default lazy is synchronized,
   * so concurrent first calls still share one instance per database object.
   */
  private val _watchPositionDao: Lazy<WatchPositionDao> = lazy {
    WatchPositionDao_Impl(this)
  }

  private val _searchHistoryDao: Lazy<SearchHistoryDao> = lazy {
    SearchHistoryDao_Impl(this)
  }

  private val _downloadDao: Lazy<DownloadDao> = lazy {
    DownloadDao_Impl(this)
  }

  private val _notificationDao: Lazy<NotificationDao> = lazy {
    NotificationDao_Impl(this)
  }

  /**
   * The returned helper opens the file named in config and routes create, open, migrate and
   * validate events to the delegate below.
   */
  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Delegate version 1 must match the version in @Database; with no migrations registered,
    // DatabaseHolder's fallbackToDestructiveMigration makes Room drop and recreate the tables when
    // a file has another version.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(1) {
      // Runs only for a new file; IF NOT EXISTS keeps each statement harmless if its table is
      // already there. Every table is keyed on one TEXT column, so watchPosition holds one
      // position per videoId and searchHistoryItem one row per query text.
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `watchPosition` (`videoId` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`videoId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `searchHistoryItem` (`query` TEXT NOT NULL, PRIMARY KEY(`query`))")
        // Only youtubeId is NOT NULL; uploadedDate is TEXT here, while notificationItem stores its
        // uploadedDate as INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `downloadItem` (`youtubeId` TEXT NOT NULL, `title` TEXT, `description` TEXT, `uploadedDate` TEXT, `channelName` TEXT, `channelYoutubeId` TEXT, `channelAvatarUrl` TEXT, `duration` INTEGER, `viewsCount` INTEGER, `likes` INTEGER, `channelSubscribersCount` INTEGER, `downloadUri` TEXT, `thumbnailUri` TEXT, `resolution` INTEGER, `updateTimeMs` INTEGER, PRIMARY KEY(`youtubeId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `notificationItem` (`youtubeId` TEXT NOT NULL, `title` TEXT, `uploadedDate` INTEGER, `channelName` TEXT, `channelYoutubeId` TEXT, `channelAvatarUrl` TEXT, `thumbnail` TEXT, PRIMARY KEY(`youtubeId`))")
        // Records the schema identity hash in the file; the inserted value must stay equal to the
        // first hash passed to RoomOpenHelper below.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5eb3917de28d59247cb0d25cd54b3acc')")
      }

      // Used when Room discards an incompatible file: the four entity tables are dropped,
      // room_master_table is not touched here, and each registered callback gets
      // onDestructiveMigration after the drops.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `watchPosition`")
        db.execSQL("DROP TABLE IF EXISTS `searchHistoryItem`")
        db.execSQL("DROP TABLE IF EXISTS `downloadItem`")
        db.execSQL("DROP TABLE IF EXISTS `notificationItem`")
        // mCallbacks may be null, so it is checked before iterating; onCreate and onOpen use the
        // same guard.
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      // RoomOpenHelper calls this after createAllTables on a new file; here it only forwards the
      // event to user callbacks.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      // Order matters: mDatabase is set and the invalidation tracker is initialised on this
      // connection before callbacks run, so any queries or observers they start find a ready
      // database.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      // Runs before any migration step; dropFtsSyncTriggers removes FTS sync triggers, and
      // createAllTables defines no FTS tables.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      // Each block builds the expected TableInfo, reads the live one with read(db, name) and
      // returns false with an Expected/Found message at the first table that differs, so later
      // tables go unchecked.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsWatchPosition: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        // Column arguments are name, declared type, NOT NULL flag, position in the primary key (1
        // for the single key column, 0 otherwise), default value and origin; so videoId is
        // expected as TEXT NOT NULL key column 1 and position as INTEGER NOT NULL.
        _columnsWatchPosition.put("videoId", TableInfo.Column("videoId", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWatchPosition.put("position", TableInfo.Column("position", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysWatchPosition: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesWatchPosition: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoWatchPosition: TableInfo = TableInfo("watchPosition", _columnsWatchPosition,
            _foreignKeysWatchPosition, _indicesWatchPosition)
        val _existingWatchPosition: TableInfo = read(db, "watchPosition")
        // TableInfo.equals compares name, columns, foreign keys and indices; a false result makes
        // RoomOpenHelper fail with this message instead of continuing with a mismatched table.
        if (!_infoWatchPosition.equals(_existingWatchPosition)) {
          return RoomOpenHelper.ValidationResult(false,
              """
              |watchPosition(tm.jan.beletvideo.db.item.WatchPosition).
              | Expected:
              |""".trimMargin() + _infoWatchPosition + """
              |
              | Found:
              |""".trimMargin() + _existingWatchPosition)
        }
        val _columnsSearchHistoryItem: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(1)
        _columnsSearchHistoryItem.put("query", TableInfo.Column("query", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSearchHistoryItem: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesSearchHistoryItem: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoSearchHistoryItem: TableInfo = TableInfo("searchHistoryItem",
            _columnsSearchHistoryItem, _foreignKeysSearchHistoryItem, _indicesSearchHistoryItem)
        val _existingSearchHistoryItem: TableInfo = read(db, "searchHistoryItem")
        if (!_infoSearchHistoryItem.equals(_existingSearchHistoryItem)) {
          return RoomOpenHelper.ValidationResult(false,
              """
              |searchHistoryItem(tm.jan.beletvideo.db.item.SearchHistoryItem).
              | Expected:
              |""".trimMargin() + _infoSearchHistoryItem + """
              |
              | Found:
              |""".trimMargin() + _existingSearchHistoryItem)
        }
        // Capacity 15 matches the fifteen downloadItem columns; only youtubeId is NOT NULL or part
        // of the key.
        val _columnsDownloadItem: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(15)
        _columnsDownloadItem.put("youtubeId", TableInfo.Column("youtubeId", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadItem.put("title", TableInfo.Column("title", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadItem.put("description", TableInfo.Column("description", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadItem.put("uploadedDate", TableInfo.Column("uploadedDate", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadItem.put("channelName", TableInfo.Column("channelName", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadItem.put("channelYoutubeId", TableInfo.Column("channelYoutubeId", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadItem.put("channelAvatarUrl", TableInfo.Column("channelAvatarUrl", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadItem.put("duration", TableInfo.Column("duration", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadItem.put("viewsCount", TableInfo.Column("viewsCount", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadItem.put("likes", TableInfo.Column("likes", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadItem.put("channelSubscribersCount",
            TableInfo.Column("channelSubscribersCount", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadItem.put("downloadUri", TableInfo.Column("downloadUri", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadItem.put("thumbnailUri", TableInfo.Column("thumbnailUri", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadItem.put("resolution", TableInfo.Column("resolution", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadItem.put("updateTimeMs", TableInfo.Column("updateTimeMs", "INTEGER", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDownloadItem: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesDownloadItem: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoDownloadItem: TableInfo = TableInfo("downloadItem", _columnsDownloadItem,
            _foreignKeysDownloadItem, _indicesDownloadItem)
        val _existingDownloadItem: TableInfo = read(db, "downloadItem")
        if (!_infoDownloadItem.equals(_existingDownloadItem)) {
          return RoomOpenHelper.ValidationResult(false,
              """
              |downloadItem(tm.jan.beletvideo.db.item.DownloadItem).
              | Expected:
              |""".trimMargin() + _infoDownloadItem + """
              |
              | Found:
              |""".trimMargin() + _existingDownloadItem)
        }
        val _columnsNotificationItem: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
        _columnsNotificationItem.put("youtubeId", TableInfo.Column("youtubeId", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationItem.put("title", TableInfo.Column("title", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // INTEGER here, unlike the TEXT uploadedDate of downloadItem; changing either type means
        // changing both createAllTables and this check.
        _columnsNotificationItem.put("uploadedDate", TableInfo.Column("uploadedDate", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationItem.put("channelName", TableInfo.Column("channelName", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationItem.put("channelYoutubeId", TableInfo.Column("channelYoutubeId",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationItem.put("channelAvatarUrl", TableInfo.Column("channelAvatarUrl",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationItem.put("thumbnail", TableInfo.Column("thumbnail", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysNotificationItem: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesNotificationItem: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoNotificationItem: TableInfo = TableInfo("notificationItem",
            _columnsNotificationItem, _foreignKeysNotificationItem, _indicesNotificationItem)
        val _existingNotificationItem: TableInfo = read(db, "notificationItem")
        if (!_infoNotificationItem.equals(_existingNotificationItem)) {
          return RoomOpenHelper.ValidationResult(false,
              """
              |notificationItem(tm.jan.beletvideo.db.item.NotificationItem).
              | Expected:
              |""".trimMargin() + _infoNotificationItem + """
              |
              | Found:
              |""".trimMargin() + _existingNotificationItem)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "5eb3917de28d59247cb0d25cd54b3acc", "3663d8c9df5c057caba86f84aeb1800f")
    // Reuses the file name and context from Room's config and installs the RoomOpenHelper as
    // callback, so every lifecycle event reaches the delegate.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Observers are notified on writes to these four tables; the empty maps mean there are no shadow
   * tables or views to map back to them.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "watchPosition",
        "searchHistoryItem", "downloadItem", "notificationItem")
  }

  public override fun clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed on the builder, since the
    // deletes and VACUUM below can block.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // All four deletes share one transaction, so either every table is emptied or, if a
      // statement fails, none is.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `watchPosition`")
      _db.execSQL("DELETE FROM `searchHistoryItem`")
      _db.execSQL("DELETE FROM `downloadItem`")
      _db.execSQL("DELETE FROM `notificationItem`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // A FULL checkpoint copies the write-ahead log into the main file; the cursor is closed at
      // once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite refuses VACUUM inside a transaction, so it is skipped when this call was nested in
      // a caller's outer transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation requires, so Room can
   * check that the builder supplied them.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>,
        List<Class<*>>>()
    _typeConvertersMap.put(WatchPositionDao::class.java, WatchPositionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SearchHistoryDao::class.java, SearchHistoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DownloadDao::class.java, DownloadDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(NotificationDao::class.java, NotificationDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: ArrayList<Migration> = ArrayList<Migration>()
    return _autoMigrations
  }

  /**
   * Each accessor returns the shared lazy instance, creating it on the first call.
   */
  public override fun watchPositionDao(): WatchPositionDao = _watchPositionDao.value

  public override fun searchHistoryDao(): SearchHistoryDao = _searchHistoryDao.value

  public override fun downloadedVideosDao(): DownloadDao = _downloadDao.value

  public override fun notificationVideosDao(): NotificationDao = _notificationDao.value
}
