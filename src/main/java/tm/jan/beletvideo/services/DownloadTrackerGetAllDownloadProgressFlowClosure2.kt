/*
 * Feeds a producer channel with snapshots of the tracker's downloads map. Each pass sorts the
 * values newest first with UpdateTimeDescendingComparator, offers the list, then waits one second.
 */
package tm.jan.beletvideo.services

import androidx.media3.exoplayer.offline.Download
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import tm.jan.beletvideo.ui.views.CustomExoPlayerViewLambda7

// Sends all downloads, most recently updated first, once a second while the scope is active
class DownloadTrackerGetAllDownloadProgressFlowClosure2(private val tracker: DownloadTracker) :
    suspend (ProducerScope<List<Download>>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<List<Download>>) {
        // A context without a Job counts as active, because null is not false.
        while (scope.coroutineContext[Job]?.isActive != false) {
            scope.trySend(tracker.downloads.values.sortedWith(UpdateTimeDescendingComparator()).toList())
            delay(1000L)
        }
        scope.awaitClose(CustomExoPlayerViewLambda7(scope, 1))
    }
}
