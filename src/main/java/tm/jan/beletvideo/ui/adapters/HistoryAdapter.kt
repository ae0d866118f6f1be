/*
 * Binds a mutable list of Content to video_row_x rows. Each row shows the thumbnail, title,
 * channel, duration and watch progress. A tap on the row opens that video through
 * NavigationHelper.navigateVideo.
 */
package tm.jan.beletvideo.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import tm.jan.beletvideo.R
import tm.jan.beletvideo.api.model.Content
import tm.jan.beletvideo.databinding.VideoRowXBinding
import tm.jan.beletvideo.ui.extensions.setFormattedDuration
import tm.jan.beletvideo.ui.extensions.setWatchTimeLength
import tm.jan.beletvideo.ui.util.ImageHelper
import tm.jan.beletvideo.ui.util.NavigationHelper

/** Horizontal rows of the library: the last watched and the liked videos. */
class HistoryAdapter(
    private val activity: FragmentActivity,
    private val videos: MutableList<Content>
) : RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder>() {

    class HistoryViewHolder(val binding: VideoRowXBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = videos.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder =
        HistoryViewHolder(
            VideoRowXBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.video_row_x, parent, false)
            )
        )

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        val content = videos[position]
        holder.binding.apply {
            ImageHelper.loadImagine(content.thumbnail, thumbnail)
            videoTitle.text = content.title
            channelName.text = content.channelName
            // A missing duration is passed as 0, which setFormattedDuration hides.
            thumbnailDuration.setFormattedDuration(content.duration ?: 0L)
            // With a watched time, setWatchTimeLength decides the bar's visibility, hiding it when
            // the watched time or the duration is 0. The background then copies that visibility,
            // so a null duration hides both.
            content.watchedTime?.let {
                watchProgress.setWatchTimeLength(it, content.duration ?: 0L)
                watchProgressBg.visibility =
                    if (watchProgress.visibility == View.VISIBLE) View.VISIBLE else View.GONE
            } ?: run {
                watchProgress.visibility = View.GONE
                watchProgressBg.visibility = View.GONE
            }
            // The listener captures this position's content and is set again on every bind, so a
            // recycled row opens its current item.
            root.setOnClickListener {
                NavigationHelper.navigateVideo(
                    activity = activity,
                    id = content.youtubeId,
                    source = content.source,
                    title = content.title,
                    viewsCount = content.viewsCount
                )
            }
        }
    }
}
