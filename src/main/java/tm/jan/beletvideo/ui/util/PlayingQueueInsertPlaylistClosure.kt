/*
 * Fills the playing queue from a playlist. It fetches the playlist's first page of up to 15
 * videos, makes the given stream current, and appends the videos. It then records the playlist id
 * and the value Utils.getNextPage gives for page 1, for loading later pages.
 */
package tm.jan.beletvideo.ui.util

import tm.jan.beletvideo.api.RetrofitInstance
import tm.jan.beletvideo.api.model.Content

class PlayingQueueInsertPlaylistClosure(
    private val playlistId: String,
    private val currentStream: Content
) : suspend () -> Unit {
    override suspend fun invoke() {
        val api = RetrofitInstance.getBeletService()
        val data = api.getPlaylistVideos(playlistId, 1, 15)
        PlayingQueue.updateCurrent(currentStream)
        // A response with no content adds nothing to the queue, but the page and playlist id are
        // still recorded.
        val newQueue = data.content ?: emptyList()
        PlayingQueue.add(*newQueue.toTypedArray())
        PlayingQueue.queuePlaylistNext = Utils.getNextPage(1, newQueue)
        PlayingQueue.queuePlaylistId = playlistId
    }
}
