package tm.jan.beletvideo.ui.util

import tm.jan.beletvideo.db.DatabaseHolder

/**
 * Appends the next page of downloads to the queue; wraps back to the first page
 * once a page comes back with fewer than 10 items.
 */
class PlayingQueueInsertNextDownloadsClosure : suspend () -> Unit {
    override suspend fun invoke() {
        val dao = DatabaseHolder.getDatabase().downloadedVideosDao()
        val data = dao.getLimited(PlayingQueue.queueOfflineNext, 10)
        PlayingQueue.add(
            newContent = *data.map { it.fromDownloadItem() }.toTypedArray()
        )
        if (data.size >= 10) PlayingQueue.queueOfflineNext++
        else PlayingQueue.queueOfflineNext = 1
    }
}
