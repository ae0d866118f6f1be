/*
 * Suspend callable that marks the given stream current and appends up to ten downloaded videos
 * from the local database to PlayingQueue.
 */
package tm.jan.beletvideo.ui.util

import tm.jan.beletvideo.api.model.Content
import tm.jan.beletvideo.db.DatabaseHolder

class PlayingQueueInsertDownloadsClosure(
    private val currentStream: Content
) : suspend () -> Unit {
    override suspend fun invoke() {
        val dao = DatabaseHolder.getDatabase().downloadedVideosDao()
        val data = dao.getLimited(1, 10)
        PlayingQueue.updateCurrent(currentStream)
        PlayingQueue.add(
            newContent = *data.map {
                it.fromDownloadItem()
            }.toTypedArray()
        )
        // A full page of 10 bumps the offline page counter, and a shorter page leaves it
        // unchanged.
        if (data.size >= 10) PlayingQueue.queueOfflineNext++
    }
}
