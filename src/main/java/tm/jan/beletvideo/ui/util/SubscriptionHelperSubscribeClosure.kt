/*
 * Sends a subscribe request for one channel when invoked as a suspend function of a coroutine
 * scope. Any exception is logged under the scope's tag and then reported through the error
 * callback.
 */
package tm.jan.beletvideo.ui.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

import tm.jan.beletvideo.api.RetrofitInstance
import tm.jan.beletvideo.ui.extensions.TAG

class SubscriptionHelperSubscribeClosure(
    private val channelId: String,
    private val onError: suspend () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            RetrofitInstance.beletService.subscribe(channelId, "subscribe")
        } catch (exception: Exception) {
            Timber.tag(scope.TAG()).e(exception.toString())
            // The error callback always runs on the main dispatcher, whatever dispatcher invoke
            // was called on.
            withContext(Dispatchers.Main) {
                onError()
            }
        }
    }
}
