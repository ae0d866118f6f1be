/*
 * Suspends for one second and then returns, with no other effect.
 */
package tm.jan.beletvideo.services

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DownloadTrackerGetCurrentProgressDownloadClosure2x2 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000L)
    }
}
