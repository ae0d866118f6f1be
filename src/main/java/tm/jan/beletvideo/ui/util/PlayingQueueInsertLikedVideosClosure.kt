/*
 * Suspend callable that marks the given stream current and queues the first 15 liked videos,
 * optionally shuffled, then stores the next-page value.
 */
package tm.jan.beletvideo.ui.util

import tm.jan.beletvideo.api.RetrofitInstance
import tm.jan.beletvideo.api.model.Content

class PlayingQueueInsertLikedVideosClosure(
    private val currentStream: Content,
    private val toShuffle: Boolean
) : suspend () -> Unit {
    override suspend fun invoke() {
        val api = RetrofitInstance.getBeletService()
        val data = api.getLikedVideos(1, 15)
        PlayingQueue.updateCurrent(currentStream)
        val content = data.content ?: emptyList()
        val newQueue = if (toShuffle) content.shuffled() else content
        PlayingQueue.add(*newQueue.toTypedArray())
        // This uses the unshuffled list, so the next-page value does not depend on shuffle order.
        PlayingQueue.queueLikedNext = Utils.getNextPage(1, content)
    }
}
