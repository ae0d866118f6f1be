/*
 * A suspend function object that subscribes the device with the captured token, which must not be
 * null when invoked.
 */
package tm.jan.beletvideo.ui.activities

import kotlinx.coroutines.CoroutineScope

import tm.jan.beletvideo.ui.util.SubscriptionHelper

class MainActivityLogRegTokenClosure1x1(
    private val token: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SubscriptionHelper.subscribeDevice(token!!)
    }
}
