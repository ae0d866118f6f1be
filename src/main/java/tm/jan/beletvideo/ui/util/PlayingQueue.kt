package tm.jan.beletvideo.ui.util

import androidx.recyclerview.widget.RecyclerView
import java.util.Collections
import tm.jan.beletvideo.api.model.Content
import tm.jan.beletvideo.ui.extensions.runCatchingIO

/**
 * The play queue of the player: the queued videos, the video playing now, the related videos
 * of the auto queue, and the paging state of the source the queue was filled from.
 */
object PlayingQueue {
    val queue: MutableList<Content> = Collections.synchronizedList(mutableListOf<Content>())
    val relQueue: MutableList<Content> = Collections.synchronizedList(mutableListOf<Content>())
    var currentStream: Content? = null

    // 0: no repeat, 1: repeat the current video, 2: repeat the queue
    var repeatMode = 0
    var isOfflinePlayer = false
    var isFetchingMore = false

    var queueChannelId: String? = null
    var queueChannelNext: Int? = null
    var queuePlaylistId: String? = null
    var queuePlaylistNext: Int? = null
    var queueLikedNext: Int? = null
    var queueOfflineNext = 1L

    var onQueueTapListener: (Content) -> Unit = {}
    var onRelatedTapListener: (Content) -> Unit = {}

    /** The next video, or the first one once the end is reached and the whole queue repeats. */
    val nextVideo: Content?
        get() = queue.getOrNull(currentIndex() + 1) ?: if (repeatMode == 2) queue.firstOrNull() else null

    val prev: Content?
        get() = queue.getOrNull(currentIndex() - 1)

    fun getCurrentStreamSafe(): Content? = currentStream

    fun currentIndex(): Int {
        val current = currentStream ?: return -1
        return synchronized(queue) { queue.indexOfFirst { it.youtubeId == current.youtubeId } }
    }

    fun contains(content: Content): Boolean =
        synchronized(queue) { queue.any { it.youtubeId == content.youtubeId } }

    /** Appends the videos that are not queued yet. */
    fun add(vararg newContent: Content) {
        for (content in newContent) {
            if (!contains(content)) queue.add(content)
        }
    }

    fun addToQueueAt(index: Int, content: Content) {
        queue.add(index.coerceIn(0, queue.size), content)
    }

    /** Makes [content] the current video; a video not in the queue yet goes first. */
    fun updateCurrent(content: Content) {
        currentStream = content
        if (!contains(content)) queue.add(0, content)
    }

    fun populateRelQueue(vararg related: Content) {
        relQueue.clear()
        relQueue.addAll(related)
    }

    fun onQueueItemSelected(index: Int) {
        val content = queue.getOrNull(index) ?: return
        updateCurrent(content)
        onQueueTapListener.invoke(content)
    }

    fun fetchMorePlayingQueue(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>?) =
        runCatchingIO(PlayingQueueFetchMorePlayingQueueClosure(adapter))

    fun insertChannel(channelId: String, currentStream: Content) =
        runCatchingIO(PlayingQueueInsertChannelClosure(channelId, currentStream))

    fun insertPlaylist(playlistId: String, currentStream: Content) =
        runCatchingIO(PlayingQueueInsertPlaylistClosure(playlistId, currentStream))

    fun insertLikedVideos(currentStream: Content, toShuffle: Boolean) =
        runCatchingIO(PlayingQueueInsertLikedVideosClosure(currentStream, toShuffle))

    fun insertDownloads(currentStream: Content) =
        runCatchingIO(PlayingQueueInsertDownloadsClosure(currentStream))

    fun insertNextDownloads() = runCatchingIO(PlayingQueueInsertNextDownloadsClosure())
}
