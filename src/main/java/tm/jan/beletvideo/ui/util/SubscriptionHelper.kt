package tm.jan.beletvideo.ui.util

import timber.log.Timber

import tm.jan.beletvideo.api.RetrofitInstance
import tm.jan.beletvideo.ui.extensions.TAG

object SubscriptionHelper {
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
