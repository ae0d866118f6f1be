/*
 * Removes one download from AltDownloadService, not in the foreground, and deletes its
 * downloaded-videos row, using the request id as the key for both. A null download does nothing.
 */
package tm.jan.beletvideo.services

import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadService

import kotlinx.coroutines.CoroutineScope

import tm.jan.beletvideo.db.DatabaseHolder

class DownloadTrackerRemoveDownloadClosure(
    private val download: Download?,
    private val tracker: DownloadTracker,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (download != null) {
            DownloadService.sendRemoveDownload(
                tracker.applicationContext,
                AltDownloadService::class.java,
                download.request.id,
                false
            )
            DatabaseHolder.getDatabase().downloadedVideosDao()
                .deleteById(download.request.id)
        }
    }
}
