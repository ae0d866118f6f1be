/*
 * Removes every download, first through AltDownloadService without starting it in the foreground,
 * then by deleting every row of the downloaded-videos table.
 */
package tm.jan.beletvideo.services

import androidx.media3.exoplayer.offline.DownloadService

import kotlinx.coroutines.CoroutineScope

import tm.jan.beletvideo.db.DatabaseHolder

class DownloadTrackerRemoveAllDownloadClosure(
    private val tracker: DownloadTracker,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DownloadService.sendRemoveAllDownloads(
            tracker.applicationContext,
            AltDownloadService::class.java,
            false
        )
        DatabaseHolder.getDatabase().downloadedVideosDao().deleteAll()
    }
}
