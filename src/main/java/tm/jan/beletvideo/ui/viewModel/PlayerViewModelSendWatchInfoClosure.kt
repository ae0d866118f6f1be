/*
 * Reports one watch segment, from st to et with its state, for a session to the server. Any
 * exception is only logged, so a failed report never reaches the caller's coroutine.
 */
package tm.jan.beletvideo.ui.viewModel

import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import tm.jan.beletvideo.api.RetrofitInstance
import tm.jan.beletvideo.ui.extensions.TAG

class PlayerViewModelSendWatchInfoClosure(
    private val sessionId: String,
    private val sourceId: String,
    private val videoId: String,
    private val state: String,
    private val st: Float,
    private val et: Float
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            RetrofitInstance.beletService.sendWatchInfo(
                sessionId, sourceId, videoId, state,
                st, et
            )
        } catch (e: Exception) {
            Timber.tag(scope.TAG()).e("WatchTime $e")
        }
    }
}
