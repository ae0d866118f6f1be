/*
 * Draws the rows of the shared PlayingQueue and highlights the entry at its current index. A tap
 * hands the index to PlayingQueue and redraws only the old and new current rows. Item count and
 * contents are read from the queue on each call, so the screen showing the list must call notify
 * when the queue changes.
 */
package tm.jan.beletvideo.ui.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import tm.jan.beletvideo.R
import tm.jan.beletvideo.databinding.QueueRowBinding
import tm.jan.beletvideo.ui.util.ImageHelper
import tm.jan.beletvideo.ui.util.Localization
import tm.jan.beletvideo.ui.util.PlayingQueue

/** The rows of the play queue sheet; a tap plays the video, the current one is highlighted. */
class PlayingQueueAdapter : RecyclerView.Adapter<PlayingQueueAdapter.PlayingQueueViewHolder>() {

    class PlayingQueueViewHolder(val binding: QueueRowBinding) : RecyclerView.ViewHolder(binding.rootView)

    /**
     * The count comes straight from the shared queue, not from a copy held by the adapter.
     */
    override fun getItemCount(): Int = PlayingQueue.queue.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayingQueueViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.queue_row, parent, false)
        return PlayingQueueViewHolder(QueueRowBinding.bind(view))
    }

    override fun onBindViewHolder(holder: PlayingQueueViewHolder, position: Int) {
        // getOrNull guards against a queue that shrank before the adapter was told.
        val stream = PlayingQueue.queue.getOrNull(position) ?: return
        with(holder.binding) {
            ImageHelper.loadImagine(stream.thumbnail, thumbnail)
            title.text = stream.title
            // Missing parts are dropped: a video with a channel name and no duration shows only
            // the name, with no separator.
            videoInfo.text = listOfNotNull(
                stream.channelName,
                stream.duration?.let { Localization.getDurationString(it) }
            ).joinToString(" • ")
            // The background is set on both branches, so a recycled row never keeps an old
            // highlight.
            rootView.setBackgroundColor(
                if (PlayingQueue.currentIndex() == position) ContextCompat.getColor(rootView.context, R.color.chip_background)
                else Color.TRANSPARENT
            )
            rootView.setOnClickListener {
                val oldIndex = PlayingQueue.currentIndex()
                val index = holder.absoluteAdapterPosition
                // Skips taps on a row being removed and taps on the entry that is already current.
                if (index != RecyclerView.NO_POSITION && index != oldIndex) {
                    PlayingQueue.onQueueItemSelected(index)
                    // A negative oldIndex means no entry was current, so there is no old row to
                    // redraw.
                    if (oldIndex >= 0) notifyItemChanged(oldIndex)
                    // For example, with entry 2 current, tapping row 5 selects 5 and redraws only
                    // rows 2 and 5.
                    notifyItemChanged(index)
                }
            }
        }
    }
}
