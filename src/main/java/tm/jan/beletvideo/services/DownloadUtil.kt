/*
 * Lazily builds and hands out one shared set of offline-download objects: a database provider, a
 * media cache that never evicts, a Cronet HTTP factory, a download manager with its tracker, a
 * data source that reads from the cache, and a notification helper. Every getter is synchronized
 * on this object, so nested calls between getters re-enter the same lock. Each getter creates its
 * value on the first call and returns the stored one afterwards. The HTTP factory's Authorization
 * header is refreshed from the stored token on every call.
 */
package tm.jan.beletvideo.services

import android.content.Context

import androidx.media3.database.DatabaseProvider
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.datasource.cronet.CronetDataSource
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadNotificationHelper

import java.io.File
import java.util.concurrent.Executors

import tm.jan.beletvideo.api.CronetHelper
import tm.jan.beletvideo.ui.util.PreferenceHelper

object DownloadUtil {
    const val DOWNLOAD_NOTIFICATION_CHANNEL_ID = "download_channel"
    private lateinit var httpDataSourceFactory: CronetDataSource.Factory
    private lateinit var downloadNotificationHelper: DownloadNotificationHelper
    private lateinit var downloadManager: DownloadManager
    private lateinit var downloadTracker: DownloadTracker
    private lateinit var downloadCache: SimpleCache
    private lateinit var downloadDirectory: File
    private lateinit var databaseProvider: StandaloneDatabaseProvider
    private lateinit var dataSourceFactory: CacheDataSource.Factory

    @Synchronized
    fun ensureDownloadManagerInitialized(context: Context) {
        // Only the first call builds the manager. Later calls ignore the context they pass. The
        // database, cache and HTTP factory come from their own lazy getters.
        if (!::downloadManager.isInitialized) {
            downloadManager = DownloadManager(
                context,
                getDatabaseProvider(context),
                getDownloadCache(context),
                getHttpDataSourceFactory(),
                Executors.newFixedThreadPool(6)
            )
            // At most two downloads run at once, even though the executor above has six threads.
            downloadManager.maxParallelDownloads = 2
            // The tracker receives the same HTTP factory instance, so later token updates reach
            // its requests too.
            downloadTracker = DownloadTracker(
                context,
                getHttpDataSourceFactory(),
                downloadManager
            )
        }
    }

    @Synchronized
    fun getDatabaseProvider(context: Context): DatabaseProvider {
        if (!::databaseProvider.isInitialized) {
            databaseProvider = StandaloneDatabaseProvider(context.applicationContext)
        }
        return databaseProvider
    }

    @Synchronized
    fun getDownloadCache(context: Context): Cache {
        // SimpleCache locks its folder, so a second instance on the same "downloads" folder would
        // fail; keeping one stored instance avoids that. NoOpCacheEvictor means downloaded media
        // is never removed to free space.
        if (!::downloadCache.isInitialized) {
            downloadCache = SimpleCache(
                File(getDownloadDirectory(context), "downloads"),
                NoOpCacheEvictor(),
                getDatabaseProvider(context)
            )
        }
        return downloadCache
    }

    /** Reads downloaded media from the download cache (the offline player's source). */
    @Synchronized
    fun getDataSourceFactory(context: Context): CacheDataSource.Factory {
        if (!::dataSourceFactory.isInitialized) {
            // A null write sink makes this factory read-only: cache misses are fetched from
            // upstream but not written into the download cache.
            dataSourceFactory = CacheDataSource.Factory()
                .setCache(getDownloadCache(context))
                .setUpstreamDataSourceFactory(getHttpDataSourceFactory())
                .setCacheWriteDataSinkFactory(null)
        }
        return dataSourceFactory
    }

    @Synchronized
    fun getDownloadDirectory(context: Context): File {
        if (!::downloadDirectory.isInitialized) {
            // getExternalFilesDir returns null when shared storage is unavailable, so the app's
            // internal files directory is used instead.
            downloadDirectory = context.getExternalFilesDir(null) ?: context.filesDir
        }
        return downloadDirectory
    }

    @Synchronized
    fun getDownloadNotificationHelper(
        context: Context?
    ): DownloadNotificationHelper {
        if (!::downloadNotificationHelper.isInitialized) {
            // The first call needs a non-null context, or the !! throws. After that, the stored
            // helper is returned whatever is passed.
            downloadNotificationHelper = DownloadNotificationHelper(context!!, DOWNLOAD_NOTIFICATION_CHANNEL_ID)
        }
        return downloadNotificationHelper
    }

    @Synchronized
    fun getDownloadTracker(context: Context): DownloadTracker {
        ensureDownloadManagerInitialized(context)
        getHttpDataSourceFactory() // the downloads take the current token
        return downloadTracker
    }

    @Synchronized
    fun getHttpDataSourceFactory(): HttpDataSource.Factory {
        if (!::httpDataSourceFactory.isInitialized) {
            httpDataSourceFactory =
                CronetDataSource.Factory(
                    CronetHelper.cronetEngine,
                    Executors.newSingleThreadExecutor()
                ).apply {
                    setUserAgent("Android")
                }
        }
        // Sign-in, sign-out and refresh change the token: each call hands on the current one
        val token = PreferenceHelper.getToken()
        val map =
            hashMapOf("Authorization" to token)
        // Replaces the default headers on the shared factory, which the download manager and
        // tracker already hold, so their later requests carry the new Authorization value.
        httpDataSourceFactory.setDefaultRequestProperties(map)
        return httpDataSourceFactory
    }
}
