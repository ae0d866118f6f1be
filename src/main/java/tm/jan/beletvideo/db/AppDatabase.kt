/*
 * Declares the Room database over four entity tables at schema version 1 and exposes one DAO
 * accessor for each table.
 */
package tm.jan.beletvideo.db

import androidx.room.Database
import androidx.room.RoomDatabase
import tm.jan.beletvideo.db.dao.DownloadDao
import tm.jan.beletvideo.db.dao.NotificationDao
import tm.jan.beletvideo.db.dao.SearchHistoryDao
import tm.jan.beletvideo.db.dao.WatchPositionDao
import tm.jan.beletvideo.db.item.DownloadItem
import tm.jan.beletvideo.db.item.NotificationItem
import tm.jan.beletvideo.db.item.SearchHistoryItem
import tm.jan.beletvideo.db.item.WatchPosition

/**
 * Version 1 with no auto-migrations means any schema change needs a version bump plus a migration
 * or the builder's destructive fallback; exportSchema = false keeps Room from writing a schema
 * file.
 */
@Database(
    entities = [
        WatchPosition::class,
        SearchHistoryItem::class,
        DownloadItem::class,
        NotificationItem::class
    ],
    version = 1,
    exportSchema = false,
    autoMigrations = []
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun watchPositionDao(): WatchPositionDao
    abstract fun searchHistoryDao(): SearchHistoryDao
    abstract fun downloadedVideosDao(): DownloadDao
    abstract fun notificationVideosDao(): NotificationDao
}
