/*
 * Loads the first page of related items for the fragment's current video and shows them in the
 * related list. If auto-queue is on and this is the first fetch, the video entries also seed the
 * related queue, and one of them is inserted after the current stream. The network call runs on
 * the caller's dispatcher, and all view work switches to Dispatchers.Main. The next page number
 * sits in an AtomicReference that the scroll-end callback reads and that is also handed to the
 * next-page closure.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.lifecycle.lifecycleScope
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import tm.jan.beletvideo.api.RetrofitInstance
import tm.jan.beletvideo.api.model.RVideos
import tm.jan.beletvideo.api.model.TrendingItem
import tm.jan.beletvideo.ui.adapters.RelatedAdapter
import tm.jan.beletvideo.ui.extensions.TAG
import tm.jan.beletvideo.ui.util.NowPlayingNotificationLambda0
import tm.jan.beletvideo.ui.util.PlayingQueue
import tm.jan.beletvideo.ui.util.Utils

/**
 * Implements the suspend (CoroutineScope) -> Unit type, so an instance can be passed directly as a
 * coroutine block; isFirstFetch controls both queue seeding and the post to the list.
 */
class PlayerFragmentFetchRelatedVideosClosure(
    private val fragment: PlayerFragment,
    private val type: String,
    private val isFirstFetch: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val relatedVideos: RVideos
        try {
            // A null videoId is sent as an empty string, and the request always asks for page 1
            // with 15 items.
            relatedVideos = RetrofitInstance.beletService.getRelatedItems(
                fragment.videoId ?: "",
                type,
                1,
                15
            )
        } catch (e: Exception) {
            // On any exception the error state is shown and the method returns, so neither the
            // adapter nor onScrollEnd is set up.
            withContext(Dispatchers.Main) {
                fragment.relatedError()
            }
            Timber.tag(scope.TAG()).e("From: $e")
            return
        }

        // A null content field is treated as an empty list.
        val list = (relatedVideos.content ?: emptyList()).toMutableList()

        // Check if auto queue is enabled and its the first time fetching
        if (fragment.isAutoQueue && isFirstFetch) {
            // Convert trending items to Content items
            val relatedContentItems = list
                .filter { it.type == "video" }
                .map { it.toContent() }
            // Only items whose type is "video" reach the queue; other types stay in the displayed
            // list.
            PlayingQueue.populateRelQueue(*relatedContentItems.toTypedArray())

            // Queue the first related video that is neither queued nor currently playing
            if (relatedContentItems.isNotEmpty()) {
                // Picks the first item that is neither queued nor the current stream; with items
                // A, B, C where A is queued and B is playing, C is chosen.
                val nextVideo = relatedContentItems.firstOrNull {
                    !PlayingQueue.contains(it)
                            && PlayingQueue.getCurrentStreamSafe()?.youtubeId != it.youtubeId
                }

                if (nextVideo != null) {
                    val currentIndex = PlayingQueue.currentIndex()
                    // A negative current index skips the insert.
                    if (currentIndex >= 0) {
                        PlayingQueue.addToQueueAt(currentIndex + 1, nextVideo)
                    }
                }
            }
            // This runs only on the first auto-queue fetch, before the switch to the main thread.
            fragment.initializeRelatedThumbs()
        }

        withContext(Dispatchers.Main) {
            // Zero or one item shows the error state, but the adapter is still attached below.
            if (list.size < 2)
                fragment.relatedError()
            else
                fragment.relatedShimmer(false)

            val relatedAdapter = RelatedAdapter(
                fragment.requireActivity(),
                list as ArrayList<TrendingItem>
            )
            // Requires the fragment's binding to still exist when this block runs.
            fragment._binding!!.relatedRecView.adapter = relatedAdapter

            if (!isFirstFetch) {
                // On later fetches, posting queues the follow-up work until after the list's
                // pending layout.
                fragment._binding?.relatedRecView?.post(PlayerFragmentFetchRelatedVideosLambda0Closure1x1(fragment))
            }

            // Page to load when the list is scrolled to its end
            val nextPage = AtomicReference<Int?>(Utils.getNextPage(1, list))
            Timber.tag(TAG()).i("List: Size:${list.size}; page:${nextPage.get()}")
            // A null or non-positive stored page means no further page is loaded; otherwise the
            // next page loads on Dispatchers.IO into the same adapter.
            fragment.onScrollEnd = {
                val page = nextPage.get() ?: 0
                if (page > 0) {
                    fragment.lifecycleScope.launch(
                        Dispatchers.IO,
                        block = PlayerFragmentFetchRelatedNextPageClosure(
                            fragment,
                            type,
                            page,
                            NowPlayingNotificationLambda0(nextPage, 1),
                            relatedAdapter
                        )
                    )
                }
            }
        }
    }
}
