/*
 * Suspend callable that loads a channel's first video page into PlayingQueue after marking the
 * given stream current, then saves the channel's paging state.
 */
package tm.jan.beletvideo.ui.util

import tm.jan.beletvideo.api.RetrofitInstance
import tm.jan.beletvideo.api.model.Content

class PlayingQueueInsertChannelClosure(
    private val channelId: String,
    private val currentStream: Content
) : suspend () -> Unit {
    override suspend fun invoke() {
        val api = RetrofitInstance.getBeletService()
        val data = api.getChannelVideos(channelId, "latest", 1, 15)
        PlayingQueue.updateCurrent(currentStream)
        val newQueue = data.content ?: emptyList()
        PlayingQueue.add(*newQueue.toTypedArray())
        // The next-page value comes from page 1 and the fetched list, and it is stored together
        // with channelId so both describe the same channel.
        PlayingQueue.queueChannelNext = Utils.getNextPage(1, newQueue)
        PlayingQueue.queueChannelId = channelId
    }
}
