/*
 * Looks up the current download progress for one uri, then collects a callback flow built from
 * that progress, the download tracker and the uri into a collector holding the view model. invoke
 * suspends until that collection ends.
 */
package tm.jan.beletvideo.ui.viewModel

import android.content.Context
import android.net.Uri

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.callbackFlow

import tm.jan.beletvideo.services.DownloadTrackerGetCurrentProgressDownloadClosure2
import tm.jan.beletvideo.services.DownloadUtil

class PlayerViewModelStartFlowClosure1x1(
    private val context: Context,
    private val uri: Uri,
    private val model: PlayerViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When no current download has this uri, the reference starts as null; with several
        // matches, the first one's percentage is used.
        val downloadTracker = DownloadUtil.getDownloadTracker(context)
        // Starting value: progress of the download for this uri, if any
        val progress = AtomicReference<Float?>(
            downloadTracker
                .downloadManager
                .currentDownloads
                .firstOrNull { it.request.uri == uri }
                ?.percentDownloaded
        )
        // The scope argument is not used; collect keeps this call suspended while the flow is
        // open.
        callbackFlow(DownloadTrackerGetCurrentProgressDownloadClosure2(progress, downloadTracker, uri))
            .collect(PlayerViewModelStartFlowClosure1x1x1(model))
    }
}
