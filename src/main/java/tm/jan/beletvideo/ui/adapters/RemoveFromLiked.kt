/*
 * Sends a "like" reaction for a video through the Retrofit service, then refreshes the content
 * adapter on the main thread so the list reloads.
 */
package tm.jan.beletvideo.ui.adapters

import tm.jan.beletvideo.ui.extensions.toastFromMainDispatcher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

import tm.jan.beletvideo.R
import tm.jan.beletvideo.api.RetrofitInstance
import tm.jan.beletvideo.api.model.Message

suspend fun CoroutineScope.removeFromLiked(videoId: String, adapter: ContentsAdapter) {
    val response: Message
    try {
        response = RetrofitInstance.beletService.reactionByUser(
            youtubeId = videoId,
            userBehavior = "like"
        )
    } catch (e: Exception) {
        // On any failure it shows an error toast, logs, and returns early, so the list is not
        // refreshed.
        adapter.activity.toastFromMainDispatcher(R.string.error)
        // javaClass here is the receiving CoroutineScope's class.
        Timber.e("${javaClass.simpleName}, Exception, $e")
        return
    }
    // The refresh runs on the main dispatcher because it touches the adapter.
    withContext(Dispatchers.Main) {
        adapter.refresh()
    }
}
