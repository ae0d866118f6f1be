/*
 * Binds paged playlist videos into rows and opens an options sheet for each one. The paging
 * adapter diffs items by YouTube id, and each bind fills a row and wires taps to the video screen
 * and long-presses or the more button to the options sheet. For a private playlist the sheet is
 * editable and a fragment result listener is registered on the activity; any result triggers a
 * removal call on an IO coroutine, followed on success by a paging refresh on the main thread.
 */
package tm.jan.beletvideo.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.load
import tm.jan.beletvideo.ui.extensions.toastFromMainDispatcher
import tm.jan.beletvideo.ui.extensions.setFormattedDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import tm.jan.beletvideo.R
import tm.jan.beletvideo.api.RetrofitInstance
import tm.jan.beletvideo.api.model.AddToPlaylist
import tm.jan.beletvideo.api.model.Content
import tm.jan.beletvideo.databinding.VideoRowBinding
import tm.jan.beletvideo.ui.extensions.setWatchTimeLength
import tm.jan.beletvideo.ui.sheets.VideoOptionsBottomSheet
import tm.jan.beletvideo.ui.util.ImageHelper
import tm.jan.beletvideo.ui.util.Localization
import tm.jan.beletvideo.ui.util.NavigationHelper

/**
 * playlistId and playlistName are passed on when a video opens; isPrivate decides whether the
 * options sheet can remove videos.
 */
class PlaylistAdapter(
    private val activity: FragmentActivity,
    private val playlistId: String?,
    private val playlistName: String?,
    private val isPrivate: Boolean
) : PagingDataAdapter<Content, RecyclerView.ViewHolder>(CONTENT_COMPARATOR) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding =
            VideoRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PlaylistViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only ever creates PlaylistViewHolder.
        val playlistViewHolder = holder as PlaylistViewHolder
        // A null item leaves the row showing whatever it was last bound to.
        getItem(position)?.let { content ->
            val watchProgress = playlistViewHolder.binding.watchProgress
            val binding = playlistViewHolder.binding
            binding.videoTitle.text = content.title
            binding.videoInfo.text = Localization.shortViewCount(
                binding.rootView.context,
                content.viewsCount
            )
            binding.channelTitle.text = content.channelName
            // A missing duration is formatted as zero.
            binding.thumbnailDuration.setFormattedDuration(content.duration ?: 0L)
            binding.thumbnail?.let { thumbnail ->
                thumbnail.load(content.thumbnail, ImageHelper.imageLoader) {
                    crossfade(true)
                    // Hardware bitmaps are turned off when the view is not hardware accelerated,
                    // since such views cannot draw them.
                    allowHardware(thumbnail.isHardwareAccelerated)
                    placeholder(R.drawable.placeholder_image)
                    fallback(R.drawable.placeholder_image)
                    error(R.drawable.placeholder_image)
                }
            }
            binding.root.apply {
                // Listeners are set again on every bind so a recycled row acts on its current
                // item, not an earlier one.
                setOnClickListener {
                    NavigationHelper.navigateVideo(
                        activity = activity,
                        id = content.youtubeId,
                        playlistId = playlistId,
                        source = content.source,
                        videoTitle = content.title,
                        videoViewCount = content.viewsCount,
                        playlistName = playlistName
                    )
                }
                // Returning true consumes the long press so it is not also handled as a click.
                setOnLongClickListener {
                    setVideoOptions(content)
                    true
                }
            }
            binding.moreOptions.visibility = View.VISIBLE
            binding.moreOptions.setOnClickListener { setVideoOptions(content) }
            // The background bar follows whatever visibility setWatchTimeLength gave the progress
            // bar; with no watched time both are hidden so recycled rows don't keep old progress.
            content.watchedTime?.let { watchedTime ->
                watchProgress.setWatchTimeLength(watchedTime, content.duration ?: 0)
                binding.watchProgressBg.visibility = if (watchProgress.isVisible) View.VISIBLE else View.GONE

            } ?: run {
                watchProgress.visibility = View.GONE
                binding.watchProgressBg.visibility = View.GONE
            }

        }
    }

    companion object {
        val CONTENT_COMPARATOR = object : DiffUtil.ItemCallback<Content>() {
            override fun areItemsTheSame(
                oldItem: Content,
                newItem: Content
            ): Boolean {
                // Rows are matched by YouTube id, so two items with null ids count as the same
                // item.
                return oldItem.youtubeId == newItem.youtubeId
            }

            override fun areContentsTheSame(
                oldItem: Content,
                newItem: Content
            ): Boolean {
                // Changed content is detected through Content's equals, which triggers a rebind.
                return oldItem == newItem
            }
        }
    }

    private fun setVideoOptions(content: Content) {
        // Registering again under the same key replaces the earlier listener, so only the video
        // whose sheet was opened last is removed.
        val videoOptionsBottomSheet = if (isPrivate) {
            // Any result from the editable options sheet removes the video from this playlist
            activity.supportFragmentManager.setFragmentResultListener(
                "video_options_sheet_request_key",
                activity
            ) { _, _ ->
                CoroutineScope(Dispatchers.IO).launch {
                    // A null id is sent as an empty string.
                    removeFromPlaylist(content.youtubeId ?: "")
                }
            }
            VideoOptionsBottomSheet().apply {
                arguments = bundleOf(
                    "videoItem" to content,
                    "isEditable" to true
                )
            }
        } else {
            VideoOptionsBottomSheet().apply {
                arguments = bundleOf(
                    "videoItem" to content
                )
            }
        }
        videoOptionsBottomSheet.show(
            activity.supportFragmentManager,
            PlaylistAdapter::class.java.name
        )
    }

    /**
     * A failed request shows an error toast, logs the exception and returns without refreshing, so
     * the list stays unchanged.
     */
    private suspend fun CoroutineScope.removeFromPlaylist(videoId: String) {
        try {
            RetrofitInstance.getBeletService().removeFromPlaylist(
                playlistId ?: "",
                AddToPlaylist(
                    videoYoutubeId = videoId
                )
            )
        } catch (e: Exception) {
            activity.toastFromMainDispatcher(R.string.error)
            Timber.tag(javaClass.simpleName).e("IOException, $e")
            return
        }
        // refresh reloads the paged data so the removed video drops out; it must run on the main
        // thread.
        withContext(Dispatchers.Main) { refresh() }
    }
}
