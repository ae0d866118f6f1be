/*
 * Loads one more page of related items for the fragment's video and appends them to a
 * RelatedAdapter. The request runs in the caller's context. The new page number and the list
 * update are delivered on the main thread. A failed request is only logged and changes nothing.
 */
package tm.jan.beletvideo.ui.fragments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import tm.jan.beletvideo.api.RetrofitInstance
import tm.jan.beletvideo.ui.adapters.RelatedAdapter
import tm.jan.beletvideo.ui.extensions.TAG
import tm.jan.beletvideo.ui.util.Utils

suspend fun CoroutineScope.fetchRelatedNextPage(
    fragment: PlayerFragment,
    type: String,
    page: Int,
    onNewNextPage: (Int) -> Unit,
    adapter: RelatedAdapter
) {
    val videos = try {
        // A null videoId is sent as an empty string, and 15 items are asked for per page.
        RetrofitInstance.beletService.getRelatedItems(
            fragment.videoId ?: "",
            type,
            page,
            15
        )
    } catch (e: Exception) {
        Timber.tag(TAG()).e("From: $e")
        return
    }
    // A null content list counts as an empty page.
    val newItems = videos.content ?: listOf()
    val calculatedNextPage = Utils.getNextPage(page, newItems)
    Timber.tag(TAG()).i("ListNext: ${videos.content?.size}; page:${calculatedNextPage}")
    withContext(Dispatchers.Main) {
        onNewNextPage(calculatedNextPage)
        // Items go in at the old size, so with 30 items and 15 new ones, positions 30 to 44 are
        // notified.
        val newIndex = adapter.streamItems.size
        adapter.streamItems.addAll(newItems)
        adapter.notifyItemRangeInserted(newIndex, newItems.size)
    }
}
