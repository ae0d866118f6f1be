/*
 * Loads more of the playing queue as the user scrolls close to the end of the queue list. It
 * starts a background fetch that fills the list's adapter, and in offline mode it also queues
 * further downloads.
 */
package tm.jan.beletvideo.ui.sheets

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import tm.jan.beletvideo.databinding.QueueBottomSheetBinding
import tm.jan.beletvideo.ui.extensions.runCatchingIO
import tm.jan.beletvideo.ui.util.PlayingQueue
import tm.jan.beletvideo.ui.util.PlayingQueueFetchMorePlayingQueueClosure
import tm.jan.beletvideo.ui.util.PlayingQueueInsertNextDownloadsClosure

class PlayingQueueSheetOnViewCreatedClosure2(
    private val layoutManager: LinearLayoutManager,
    private val binding: QueueBottomSheetBinding
) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The isFetchingMore check stops a second fetch from starting while one is still running.
        if (dx >= 0 && !PlayingQueue.isFetchingMore) {
            val visibleItemCount = recyclerView.childCount
            val totalItemCount = layoutManager.itemCount
            val pastVisibleItem =
                layoutManager.findFirstVisibleItemPosition()
            // Load more items once the list is close to its end
            if (totalItemCount - visibleItemCount <= pastVisibleItem + 4 && pastVisibleItem >= 0) {
                runCatchingIO(
                    PlayingQueueFetchMorePlayingQueueClosure(
                        binding.optionsRecycler.adapter
                    )
                )
                if (PlayingQueue.isOfflinePlayer) {
                    // Next downloads are inserted only when queueOfflineNext is at least 2.
                    if (PlayingQueue.queueOfflineNext >= 2L) {
                        runCatchingIO(PlayingQueueInsertNextDownloadsClosure())
                    }
                }

            }
        }
    }
}
