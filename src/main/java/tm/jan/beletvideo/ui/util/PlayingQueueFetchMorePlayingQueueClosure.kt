/*
 * Pages more videos into the shared PlayingQueue from one source per call, chosen in fixed order:
 * channel, then playlist, then liked videos. A page of 15 is requested from the first source whose
 * cursor is non-null and non-zero. The new videos are appended to the queue, and the adapter
 * update runs on the main dispatcher. Only after that does the cursor advance. isFetchingMore
 * stays true for the whole request.
 */
package tm.jan.beletvideo.ui.util

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tm.jan.beletvideo.api.RetrofitInstance

/**
 * Loads the next page of whichever queue source (channel, playlist or liked videos) still has pages left.
 */
class PlayingQueueFetchMorePlayingQueueClosure(
    private val queueAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>?
) : suspend () -> Unit {
    override suspend fun invoke() {
        val queueChannelNext = PlayingQueue.queueChannelNext
        val queuePlaylistNext = PlayingQueue.queuePlaylistNext
        val queueLikedNext = PlayingQueue.queueLikedNext
        // A cursor of null or 0 skips a source, and channel and playlist also need an id. So if
        // the channel cursor is 3 and the playlist cursor is 2, only the channel page is fetched.
        if (queueChannelNext != null && queueChannelNext != 0 && PlayingQueue.queueChannelId != null) {
            PlayingQueue.isFetchingMore = true
            try {
                val api = RetrofitInstance.getBeletService()
                val data = api.getChannelVideos(PlayingQueue.queueChannelId!!, "latest", PlayingQueue.queueChannelNext!!, 15)
                // A null content list becomes empty, so add and the main-thread callback still run
                // with no items.
                val newQueue = data.content ?: emptyList()
                PlayingQueue.add(*newQueue.toTypedArray())
                withContext(Dispatchers.Main, PlayingQueueFetchMorePlayingQueueClosure1x1x1(queueAdapter, newQueue))
                // If the request throws, this line is never reached, so the cursor stays unchanged
                // and a later call asks for the same page again.
                PlayingQueue.queueChannelNext = Utils.getNextPage(PlayingQueue.queueChannelNext ?: 0, newQueue)
            } finally {
                // Runs on success and on failure, so a thrown request never leaves isFetchingMore
                // stuck at true.
                PlayingQueue.isFetchingMore = false
            }
        } else if (queuePlaylistNext != null && queuePlaylistNext != 0 && PlayingQueue.queuePlaylistId != null) {
            PlayingQueue.isFetchingMore = true
            try {
                val api = RetrofitInstance.getBeletService()
                val data = api.getPlaylistVideos(PlayingQueue.queuePlaylistId!!, PlayingQueue.queuePlaylistNext!!, 15)
                val newQueue = data.content ?: emptyList()
                PlayingQueue.add(*newQueue.toTypedArray())
                withContext(Dispatchers.Main, PlayingQueueFetchMorePlayingQueueClosure1x2x1(queueAdapter, newQueue))
                PlayingQueue.queuePlaylistNext = Utils.getNextPage(PlayingQueue.queuePlaylistNext ?: 0, newQueue)
            } finally {
                PlayingQueue.isFetchingMore = false
            }
        } else if (queueLikedNext != null && queueLikedNext != 0) {
            PlayingQueue.isFetchingMore = true
            try {
                val api = RetrofitInstance.getBeletService()
                val data = api.getLikedVideos(PlayingQueue.queueLikedNext!!, 15)
                val newQueue = data.content ?: emptyList()
                PlayingQueue.add(*newQueue.toTypedArray())
                withContext(Dispatchers.Main, PlayingQueueFetchMorePlayingQueueClosure1x3x1(queueAdapter, newQueue))
                PlayingQueue.queueLikedNext = Utils.getNextPage(PlayingQueue.queueLikedNext ?: 0, newQueue)
            } finally {
                PlayingQueue.isFetchingMore = false
            }
        }
    }
}
