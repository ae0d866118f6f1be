package tm.jan.beletvideo.ui.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

import tm.jan.beletvideo.api.RetrofitInstance
import tm.jan.beletvideo.ui.extensions.TAG

object SubscriptionHelper {
    /** Subscribes in the background; [onError] runs on the main thread when the request fails. */
    fun subscribe(channelId: String, onError: suspend () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch(block = SubscriptionHelperSubscribeClosure(channelId, onError))
    }

    /** Unsubscribes in the background; [onError] runs on the main thread when the request fails. */
    fun unsubscribe(channelId: String, onError: suspend () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch(block = SubscriptionHelperUnsubscribeClosure(channelId, onError))
    }

    suspend fun subscribeDevice(token: String) {
        val sendTokenResponse = try {
            RetrofitInstance.beletService.updateToken(token)
        } catch (exception: Exception) {
            Timber.tag(TAG()).e("ViewBy $exception")
            PreferenceHelper.fcmToken = ""
            return
        }
        Timber.tag("Zeno").d("Sent token: ${sendTokenResponse.message}")
        PreferenceHelper.fcmToken = token
    }
}
