/*
 * Shows paged Content items in a RecyclerView as one of three row layouts, chosen once per adapter
 * by the ViewMode passed at construction. onCreateViewHolder inflates the layout for that mode and
 * stores its binding on a ContentsViewHolder, and onBindViewHolder fills whichever binding is set.
 * Each row wires taps to NavigationHelper and long-presses and the more button to setVideoOptions.
 * That method opens VideoOptionsBottomSheet. In LIKED_VIDEO mode it also listens for a sheet
 * result and then calls removeFromLiked off the main thread.
 */
package tm.jan.beletvideo.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import tm.jan.beletvideo.ui.extensions.setFormattedDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tm.jan.beletvideo.api.model.Content
import tm.jan.beletvideo.databinding.TrendingRowBinding
import tm.jan.beletvideo.databinding.VideoRowBinding
import tm.jan.beletvideo.databinding.VideoRowChannelBinding
import tm.jan.beletvideo.ui.adapters.ContentsAdapter.Companion.ViewMode
import tm.jan.beletvideo.ui.extensions.setWatchTimeLength
import tm.jan.beletvideo.ui.sheets.VideoOptionsBottomSheet
import tm.jan.beletvideo.ui.util.ImageHelper
import tm.jan.beletvideo.ui.util.Localization
import tm.jan.beletvideo.ui.util.NavigationHelper

/**
 * The activity hosts navigation and the bottom sheet's fragment manager. channelAvatar is a
 * fallback avatar URL used only by trending rows whose item has no channelAvatarUrl.
 */
class ContentsAdapter(
    val activity: FragmentActivity,
    private val viewMode: ViewMode = ViewMode.TRENDING,
    private val channelAvatar: String? = null
) : PagingDataAdapter<Content, RecyclerView.ViewHolder>(CONTENT_COMPARATOR) {
    companion object {
        /**
         * Lets Paging's DiffUtil match rows by youtubeId and redraw a matched row only when equals
         * reports a change. Two items whose youtubeId are both null also count as the same item.
         */
        val CONTENT_COMPARATOR = object : DiffUtil.ItemCallback<Content>() {
            override fun areContentsTheSame(oldItem: Content, newItem: Content): Boolean {
                return oldItem.equals(newItem)
            }

            override fun areItemsTheSame(oldItem: Content, newItem: Content): Boolean {
                return oldItem.youtubeId == newItem.youtubeId
            }
        }

        /**
         * Picks the row layout and sheet behaviour. TRENDING uses the trending row, HISTORY and
         * LIKED_VIDEO share the video row, and CHANNEL_VIDEO uses the channel row.
         */
        enum class ViewMode {
            TRENDING, HISTORY, CHANNEL_VIDEO, LIKED_VIDEO
        }
    }
    /**
     * The cast holds because onCreateViewHolder only ever returns ContentsViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ContentsViewHolder
        // Paging returns null for placeholder positions, and such rows are left unbound.
        val item = getItem(position) ?: return
        holder.apply {
            // Exactly one of these bindings is non-null, set in onCreateViewHolder from viewMode,
            // so only one of the three blocks below runs. For example, LIKED_VIDEO yields a
            // VideoRowBinding, so only the videoRowBinding block fills the row.
            val trendingRowBinding = holder.trendingRowBinding
            val videoRowBinding = holder.videoRowBinding
            val videoRowChannelBinding = holder.videoRowChannelBinding

            // A missing channel name shows as empty text rather than the string "null".
            val channelName = item.channelName ?: ""
            val youtubeId = item.youtubeId
            val uploadedDate = item.uploadedDate
            val viewsCount = item.viewsCount
            val title = item.title
            val thumbnail = item.thumbnail
            val watchedTime = item.watchedTime
            val duration = item.duration

            trendingRowBinding?.apply {
                ImageHelper.loadImage(thumbnail, this.thumbnail)
                // The item's own avatar URL wins, and the adapter-wide channelAvatar is used only
                // when it is null.
                ImageHelper.loadImage(item.channelAvatarUrl ?: channelAvatar, channelImage)
                textViewTitle.text = title
                textViewChannel.text = Localization.concatenateInfos(
                    channelName,
                    Localization.shortViewCount(rootView.context, viewsCount),
                    Localization.getAgeDateFromString(uploadedDate)
                )
                thumbnailDuration.setFormattedDuration(duration ?: 0L)
                // Listeners are set on every bind so that a recycled view acts on the item it now
                // shows, not the one it showed before.
                channelImage.setOnClickListener {
                    NavigationHelper.navigateChannel(activity, item.channelYoutubeId)
                }
                rootView.apply {
                    setOnClickListener {
                        // Only trending rows forward item.source to navigation; the other two
                        // layouts omit it.
                        NavigationHelper.navigateVideo(activity, item.youtubeId, source = item.source, title = item.title, viewsCount = item.viewsCount)
                    }
                    setOnLongClickListener {
                        setVideoOptions(item)
                        true
                    }
                }
                moreOptions.setOnClickListener {
                    setVideoOptions(item)
                }
                // Progress is drawn only when both the id and a watched time exist. In every other
                // case both bars are hidden, so a recycled row does not keep a previous item's
                // progress.
                if (youtubeId != null && watchedTime != null) {
                    watchProgress.setWatchTimeLength(watchedTime, duration ?: 0L)
                    // The background bar copies whatever visibility setWatchTimeLength left on the
                    // progress bar.
                    watchProgressBg.isVisible = watchProgress.isVisible
                } else {
                    watchProgress.isVisible = false
                    watchProgressBg.isVisible = false
                }
            }

            videoRowBinding?.apply {
                // The layout's thumbnail view is nullable here, so the image loads only when that
                // view exists.
                this.thumbnail?.let { ImageHelper.loadImage(thumbnail, it) }
                videoTitle.text = title
                channelTitle.text = channelName
                videoInfo.text = Localization.concatenateInfos(
                    Localization.shortViewCount(root.context, viewsCount),
                    Localization.getAgeDateFromString(uploadedDate)
                )
                thumbnailDuration.setFormattedDuration(duration ?: 0L)
                channelTitle.setOnClickListener {
                    NavigationHelper.navigateChannel(activity, item.channelYoutubeId)
                }
                root.apply {
                    setOnClickListener {
                        NavigationHelper.navigateVideo(activity, item.youtubeId, title = item.title, viewsCount = item.viewsCount)
                    }
                    setOnLongClickListener {
                        setVideoOptions(item)
                        true
                    }
                }
                moreOptions.apply {
                    // The more button is made visible on each bind, whatever state the recycled
                    // view was in.
                    isVisible = true
                    setOnClickListener {
                        setVideoOptions(item)
                    }
                }
                if (youtubeId != null && watchedTime != null) {
                    watchProgress.setWatchTimeLength(watchedTime, duration ?: 0L)
                    watchProgressBg.isVisible = watchProgress.isVisible
                } else {
                    watchProgress.isVisible = false
                    watchProgressBg.isVisible = false
                }
            }

            // Channel rows show no channel name or avatar, since they appear on a single channel's
            // page.
            videoRowChannelBinding?.apply {
                videoTitleCh.text = title
                videoInfoCh.text = Localization.concatenateInfos(
                    Localization.shortViewCount(root.context, viewsCount),
                    Localization.getAgeDateFromString(uploadedDate)
                )
                thumbDurationCh.setFormattedDuration(duration ?: 0L)
                // As in the video row, the thumbnail view may be absent, and loading is skipped
                // then.
                thumbnailCh?.let { ImageHelper.loadImage(thumbnail, it) }
                root.apply {
                    setOnClickListener {
                        NavigationHelper.navigateVideo(activity, item.youtubeId, title = item.title, viewsCount = item.viewsCount)
                    }
                    setOnLongClickListener {
                        setVideoOptions(item)
                        true
                    }
                }
                moreOptionsCh.apply {
                    isVisible = true
                    setOnClickListener {
                        setVideoOptions(item)
                    }
                }
                if (youtubeId != null && watchedTime != null) {
                    watchProgress.setWatchTimeLength(watchedTime, duration ?: 0L)
                    watchProgressBg.isVisible = watchProgress.isVisible
                } else {
                    watchProgress.isVisible = false
                    watchProgressBg.isVisible = false
                }
            }
        }
    }

    /**
     * viewType is ignored, so every holder from one adapter gets the same layout, chosen by
     * viewMode.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // These `in` checks do not make the when exhaustive, so the else branch below is needed
        // for it to yield a value. That branch falls back to the trending row.
        val binding = when (viewMode) {
            in listOf(ViewMode.TRENDING) -> TrendingRowBinding.inflate(layoutInflater, parent).run {
                ContentsViewHolder(rootView).apply {
                    this.trendingRowBinding = this@run
                }
            }
            in listOf(ViewMode.HISTORY, ViewMode.LIKED_VIDEO) -> VideoRowBinding.inflate(layoutInflater, parent).let { binding ->
                ContentsViewHolder(binding.root).apply {
                    this.videoRowBinding = binding
                }
            }
            in listOf(ViewMode.CHANNEL_VIDEO) -> VideoRowChannelBinding.inflate(layoutInflater, parent).let { binding ->
                ContentsViewHolder(binding.root).apply {
                    this.videoRowChannelBinding = binding
                }
            }
            else -> TrendingRowBinding.inflate(layoutInflater, parent).run {
                ContentsViewHolder(rootView).apply {
                    this.trendingRowBinding = this@run
                }
            }
        }
        return binding
    }

    /**
     * Builds the options sheet for one item and shows it unless a sheet with the same tag is
     * already in the fragment manager.
     */
    fun setVideoOptions(content: Content) {
        val videoOptionsBottomSheet = when (viewMode) {
            ViewMode.LIKED_VIDEO -> {
                // Registering under this key replaces any earlier listener for it on the
                // activity's fragment manager, so only the latest item's callback is kept. Any
                // result under that key removes the item from liked, whatever the bundle holds.
                activity.supportFragmentManager.setFragmentResultListener(
                    "video_options_sheet_request_key",
                    activity
                ) { _, _ ->
                    val contentId = content.youtubeId ?: ""
                    // A null youtubeId is passed as an empty string rather than skipped.
                    removeFromLiked(contentId)
                }
                // Liked-video sheets get isEditable set to true, while the else branch passes only
                // the item.
                VideoOptionsBottomSheet().apply {
                    arguments = bundleOf(
                        "videoItem" to content,
                        "isEditable" to true
                    )
                }
            }
            else -> {
                VideoOptionsBottomSheet().apply {
                    arguments = bundleOf(
                        "videoItem" to content
                    )
                }
            }
        }
        // Using the class name as the tag stops a quick second tap from stacking another sheet on
        // top.
        if (activity.supportFragmentManager.findFragmentByTag(VideoOptionsBottomSheet::class.java.name) == null) {
            videoOptionsBottomSheet.show(activity.supportFragmentManager, VideoOptionsBottomSheet::class.java.name)
        }
    }

    /**
     * Runs the two-argument removeFromLiked, passing this adapter along with the id, on a new
     * IO-dispatched coroutine, so the result listener never blocks the main thread.
     */
    private fun removeFromLiked(youtubeId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            removeFromLiked(youtubeId, this@ContentsAdapter)
        }
    }
}
