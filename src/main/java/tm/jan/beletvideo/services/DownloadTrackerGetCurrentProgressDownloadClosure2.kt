/*
 * Polls the download manager for the download whose request URI equals uri and pushes its
 * percentage into the producer channel. The shared percent reference is both the loop condition
 * and the last value sent, so the loop runs only while it is non-null. A null seed sends nothing.
 * Once no current download matches, null is stored, sent, and the loop ends.
 */
package tm.jan.beletvideo.services

import android.net.Uri

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.withContext

import tm.jan.beletvideo.ui.views.CustomExoPlayerViewLambda8

// Sends the download progress for uri until the download is no longer listed, then waits for the channel to close.
class DownloadTrackerGetCurrentProgressDownloadClosure2(
    private val percent: AtomicReference<Float?>,
    private val tracker: DownloadTracker,
    private val uri: Uri,
) : suspend (ProducerScope<Float?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Float?>) {
        while (percent.get() != null) {
            percent.set(
                tracker.downloadManager.currentDownloads.firstOrNull { it.request.uri == uri }?.percentDownloaded
            )
            // trySend does not suspend, so a value that the channel cannot take at once is dropped
            // and polling goes on.
            scope.trySend(percent.get())
            // Each pass runs this block on Dispatchers.IO before the next poll.
            withContext(Dispatchers.IO, DownloadTrackerGetCurrentProgressDownloadClosure2x2())
        }
        // Suspends until the channel is closed and then runs the given block.
        scope.awaitClose(CustomExoPlayerViewLambda8(scope, 1))
    }
}
