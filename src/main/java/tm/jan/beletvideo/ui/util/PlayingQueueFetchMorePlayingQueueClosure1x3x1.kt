package tm.jan.beletvideo.ui.util

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import tm.jan.beletvideo.api.model.Content

// Shows the page just added to the queue; videos already queued were skipped, so the whole list is refreshed
class PlayingQueueFetchMorePlayingQueueClosure1x3x1(
    private val queueAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>?,
    private val newQueue: List<Content>
) : suspend (CoroutineScope) -> Unit {
    @SuppressLint("NotifyDataSetChanged")
    override suspend fun invoke(scope: CoroutineScope) {
        if (newQueue.isNotEmpty()) queueAdapter?.notifyDataSetChanged()
    }
}
