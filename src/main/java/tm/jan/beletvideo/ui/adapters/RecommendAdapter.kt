/*
 * Lists the related videos held in the shared PlayingQueue.relQueue, showing a thumbnail, title,
 * channel, duration and watch progress for each. The adapter keeps no copy of its own, so the
 * count and each bind read the shared queue directly. A tap looks the video up again in the
 * current queue and passes it to PlayingQueue.onRelatedTapListener.
 */
package tm.jan.beletvideo.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber
import tm.jan.beletvideo.R
import tm.jan.beletvideo.databinding.QueueRowXBinding
import tm.jan.beletvideo.ui.extensions.TAG
import tm.jan.beletvideo.ui.extensions.setWatchTimeLength
import tm.jan.beletvideo.ui.util.ImageHelper
import tm.jan.beletvideo.ui.util.Localization
import tm.jan.beletvideo.ui.util.PlayingQueue

class RecommendAdapter() : RecyclerView.Adapter<FullscreenQueueViewHolder>() {
    override fun getItemCount(): Int {
        return PlayingQueue.relQueue.size
    }

    override fun onBindViewHolder(holder: FullscreenQueueViewHolder, position: Int) {
        // The queue is copied to a list on every bind so it can be read by position.
        val relative = PlayingQueue.relQueue.toList()[position]
        val imageLink = relative.thumbnail
        val (viewBinding) = holder
        viewBinding.apply {
            ImageHelper.loadImagine(imageLink, thumbnail)
            videoTitle.text = relative.title
            channelName.text = relative.channelName
            // A missing duration is treated as 0 seconds for both the label and the progress bar.
            val durationInSec = relative.duration ?: 0L
            val durationString = Localization.getDurationString(durationInSec)
            thumbnailDuration.text = durationString
            relative.watchedTime?.let {
                val time = it.toLong()
                watchProgress.setWatchTimeLength(time, durationInSec)
                // setWatchTimeLength decides whether the progress bar is visible, and its
                // background follows the same choice.
                watchProgressBg.visibility =
                    if (watchProgress.visibility == View.VISIBLE) View.VISIBLE else View.GONE
            } ?: run {
                watchProgress.visibility = View.GONE
                watchProgressBg.visibility = View.GONE
            }
            root.setOnClickListener {
                // The video is found again by youtubeId at tap time because the queue may have
                // changed since this row was bound. If no match is found, indexOfFirst returns -1,
                // that becomes null, and the tap does nothing.
                val queue = PlayingQueue.relQueue.toList()

                queue.indexOfFirst { it.youtubeId == relative.youtubeId }.let {
                    if (it >= 0)
                        it
                    else
                        null
                }?.let { index ->
                    try {
                        val item = PlayingQueue.relQueue[index]
                        // Any exception from the lookup or from the listener is caught and logged,
                        // so a tap that arrives after the listener's owner has ended does not
                        // crash the list.
                        PlayingQueue.onRelatedTapListener.invoke(item)
                    } catch (e: Exception) {
                        Timber.tag(PlayingQueue.TAG()).e("lifecycle already ended $e")
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FullscreenQueueViewHolder {
        return FullscreenQueueViewHolder(
            QueueRowXBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.queue_row_x, parent, false
                )
            )
        )
    }
}
