/*
 * Lists the streams of the shared PlayingQueue in a fullscreen queue, highlights the one that is
 * playing, and switches playback when another row is tapped. The item count and the row contents
 * both read PlayingQueue.queue directly, so the caller must notify the adapter when the queue
 * changes. A tap selects the stream through PlayingQueue.onQueueItemSelected and then rebinds the
 * old and new rows, so the highlight moves.
 */
package tm.jan.beletvideo.ui.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import tm.jan.beletvideo.R
import tm.jan.beletvideo.databinding.QueueRowXBinding
import tm.jan.beletvideo.ui.extensions.setWatchTimeLength
import tm.jan.beletvideo.ui.util.ImageHelper
import tm.jan.beletvideo.ui.util.Localization
import tm.jan.beletvideo.ui.util.PlayingQueue

class FullscreenQueueAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.queue_row_x, parent, false)
        return FullscreenQueueViewHolder(QueueRowXBinding.bind(view))
    }

    override fun getItemCount(): Int {
        return PlayingQueue.queue.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val videoHolder = holder as FullscreenQueueViewHolder
        // The queue is copied to a list so it can be indexed by position.
        val stream = PlayingQueue.queue.toList()[position]
        val context = holder.binding.rootView.context
        with(videoHolder.binding) {
            ImageHelper.loadImagine(stream.thumbnail, thumbnail)
            videoTitle.text = stream.title
            channelName.text = stream.channelName
            thumbnailDuration.text = Localization.getDurationString(stream.duration ?: 0L)
            // The progress bar comes from the watched time, and its background copies the
            // visibility that setWatchTimeLength left on the bar; with no watched time, both are
            // hidden.
            stream.watchedTime?.let {
                watchProgress.setWatchTimeLength(it.toLong(), stream.duration ?: 0L)
                watchProgressBg.isVisible = watchProgress.isVisible
            } ?: run {
                watchProgress.isVisible = false
                watchProgressBg.isVisible = false
            }
            rootView.setBackgroundColor(
                if (PlayingQueue.currentIndex() == position) ContextCompat.getColor(context, R.color.yt_white1_opacity30)
                else Color.TRANSPARENT
            )
            rootView.setOnClickListener {
                val stream2 = PlayingQueue.currentStream
                // Tapping the stream that is already playing does nothing.
                if (stream2 == null || stream2.youtubeId != stream.youtubeId) {
                    val oldIndex = PlayingQueue.currentIndex()
                    // The index is found again by youtubeId instead of using the bound position,
                    // because the queue may have changed since the bind; with duplicate ids the
                    // first match wins, and no match means nothing happens.
                    val index = PlayingQueue.queue.toList().indexOfFirst { it.youtubeId == stream.youtubeId }.takeIf { it >= 0 }
                    if (index != null) {
                        PlayingQueue.onQueueItemSelected(index)
                        // Example: if row 2 is playing and row 5 is tapped, rows 2 and 5 are
                        // rebound, so the highlight moves from 2 to 5.
                        notifyItemChanged(oldIndex)
                        notifyItemChanged(index)
                    }
                }
            }
        }
    }

}
