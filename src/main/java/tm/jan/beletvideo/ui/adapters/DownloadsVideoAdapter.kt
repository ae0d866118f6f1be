/*
 * Shows each download with its progress until it completes. A coroutine on the IO dispatcher reads
 * the saved title, channel, duration and thumbnail from the database and fills them in on the main
 * thread. The row's tag holds the video id, so a row already rebound to another download drops the
 * stale result. Taps open only completed videos, in offline mode, and the overflow button opens
 * the download tracker's menu for the request URI.
 */
package tm.jan.beletvideo.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.offline.Download
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import tm.jan.beletvideo.R
import tm.jan.beletvideo.databinding.ItemDownloadedBinding
import tm.jan.beletvideo.db.DatabaseHolder
import tm.jan.beletvideo.services.DownloadUtil
import tm.jan.beletvideo.ui.extensions.TAG
import tm.jan.beletvideo.ui.util.ImageHelper
import tm.jan.beletvideo.ui.util.Localization
import tm.jan.beletvideo.ui.util.NavigationHelper

/** The downloads list: progress of running downloads, the saved video info of each from the database. */
@UnstableApi
class DownloadsVideoAdapter(diffCallback: DiffUtil.ItemCallback<Download>) :
    ListAdapter<Download, DownloadsVideoAdapter.DownloadViewHolder>(diffCallback) {

    /**
     * The binding's rootView is the row that RecyclerView recycles.
     */
    class DownloadViewHolder(val binding: ItemDownloadedBinding) : RecyclerView.ViewHolder(binding.rootView)

    object DownloadDiffCallback : DiffUtil.ItemCallback<Download>() {
        /**
         * Rows match by the download request id, which is also the video id used elsewhere in the
         * adapter.
         */
        override fun areItemsTheSame(oldItem: Download, newItem: Download) =
            oldItem.request.id == newItem.request.id

        /**
         * Only the state and the downloaded bytes count, so a change in any other field does not
         * rebind the row.
         */
        override fun areContentsTheSame(oldItem: Download, newItem: Download) =
            oldItem.state == newItem.state && oldItem.bytesDownloaded == newItem.bytesDownloaded
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DownloadViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_downloaded, parent, false)
        return DownloadViewHolder(ItemDownloadedBinding.bind(view))
    }

    override fun onBindViewHolder(holder: DownloadViewHolder, position: Int) {
        val download = getItem(position)
        val videoId = download.request.id
        with(holder.binding) {
            // A completed download hides its progress overlay and percentage.
            val isCompleted = download.state == Download.STATE_COMPLETED
            downloadBackground.isVisible = !isCompleted
            itemDownloadPercentage.isVisible = !isCompleted
            // Media3 reports an unknown percentage as a negative value, so an unknown value shows
            // as 0%.
            itemDownloadPercentage.text = "${download.percentDownloaded.toInt().coerceAtLeast(0)}%"
            // The tag records which video the row now shows, for the check after the database
            // read.
            rootView.tag = videoId
            // The database read runs off the main thread; the scope is not tied to the row or the
            // screen.
            CoroutineScope(Dispatchers.IO).launch {
                val content = runCatching {
                    // A missing or failing record is logged, and the coroutine then returns,
                    // leaving the title fields as they were.
                    DatabaseHolder.getDatabase().downloadedVideosDao().findByRequestId(videoId).fromDownloadItem()
                }.onFailure { Timber.tag(TAG()).e("No saved info for $videoId: $it") }.getOrNull() ?: return@launch
                withContext(Dispatchers.Main) {
                    // Skips the update if the row was rebound to another download while the read
                    // ran.
                    if (rootView.tag != videoId) return@withContext
                    itemDownloadTitle.text = content.title
                    channelName.text = content.channelName
                    // A missing duration is shown as zero.
                    thumbnailDuration.text = Localization.getDurationString(content.duration ?: 0L)
                    ImageHelper.loadImagine(content.thumbnail, thumbnail)
                }
            }
            itemDownloadOverflow.setOnClickListener {
                // The popup menu gets the request URI, and null is passed as the last argument.
                DownloadUtil.getDownloadTracker(it.context)
                    .toggleDownloadPopupMenu(it.context, it, download.request.uri, null)
            }
            rootView.setOnClickListener {
                // Downloads that are still running ignore taps; completed ones open in offline
                // mode.
                if (isCompleted) NavigationHelper.navigateVideo(it.context, youtubeId = videoId, isOffline = true)
            }
        }
    }
}
