/*
 * Shows paged search results in a RecyclerView where videos, channels and playlists share one
 * list. getItemViewType turns each item's type string into 0, 1 or 2. onCreateViewHolder inflates
 * the matching row and stores its binding on a ContentViewHolder. onBindViewHolder picks its
 * branch by which binding is non-null, fills the row, and wires the clicks. Taps clear search
 * focus through MainActivity and then navigate. Long presses and overflow buttons open one of
 * three options bottom sheets, and each sheet is shown only when no sheet with the same tag is
 * already in the activity's fragment manager.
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
import coil.request.ImageRequest
import tm.jan.beletvideo.ui.extensions.setFormattedDuration
import tm.jan.beletvideo.R
import tm.jan.beletvideo.api.model.Content
import tm.jan.beletvideo.api.model.SearchItem
import tm.jan.beletvideo.databinding.ChannelRowBinding
import tm.jan.beletvideo.databinding.PlaylistsRowYBinding
import tm.jan.beletvideo.databinding.TrendingRowBinding
import tm.jan.beletvideo.ui.activities.MainActivity
import tm.jan.beletvideo.ui.extensions.setupSubscription
import tm.jan.beletvideo.ui.sheets.ChannelOptionsBottomSheet
import tm.jan.beletvideo.ui.sheets.PlaylistOptionsBottomSheet
import tm.jan.beletvideo.ui.sheets.VideoOptionsBottomSheet
import tm.jan.beletvideo.ui.util.ImageHelper
import tm.jan.beletvideo.ui.util.Localization
import tm.jan.beletvideo.ui.util.NavigationHelper
import tm.jan.beletvideo.ui.util.TextUtil

/**
 * Click handlers cast activity to MainActivity, so the adapter expects to be hosted by one. Its
 * supportFragmentManager also hosts every options sheet opened from here.
 */
class SearchAdapter(val activity: FragmentActivity) :
    PagingDataAdapter<SearchItem, RecyclerView.ViewHolder>(
        CONTENT_COMPARATOR
    ) {
    companion object {
        /**
         * Rows count as the same entry when youtubeId matches. Full equality then decides whether
         * that entry must be rebound, so a changed item is updated in place instead of being
         * removed and inserted again.
         */
        val CONTENT_COMPARATOR =
            object : DiffUtil.ItemCallback<SearchItem>() {
                override fun areItemsTheSame(
                    oldItem: SearchItem,
                    newItem: SearchItem
                ): Boolean =
                    oldItem.youtubeId == newItem.youtubeId

                override fun areContentsTheSame(
                    oldItem: SearchItem,
                    newItem: SearchItem
                ): Boolean =
                    oldItem == newItem
            }
    }

    /**
     * The type string picks the layout. For example, "channel" gives 1 and "playlist" gives 2,
     * while "video", any unknown string, or a null item from getItem all give 0, the video row.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item?.type) {
            "video" -> 0
            "channel" -> {
                1
            }

            "playlist" -> {
                2
            }

            else -> {
                0
            }
        }
    }

    /**
     * A null item is skipped entirely, so a recycled row keeps whatever an earlier bind put into
     * its views.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ContentViewHolder
        val currentItem = getItem(position)
        if (currentItem != null) {
            // The branch follows the binding created in onCreateViewHolder, so it always matches
            // the layout that was actually inflated.
            val binding = holder.trendingRowBinding
            val channelImageURL = currentItem.channelAvatarUrl
            val title = currentItem.title
            val imageURL = currentItem.thumbnail
            if (binding != null) {
                ImageHelper.loadImage(imageURL, binding.thumbnail)
                val channelImageView = binding.channelImage
                ImageHelper.loadImage(channelImageURL, channelImageView)
                // A missing duration is formatted as zero.
                binding.thumbnailDuration.setFormattedDuration(currentItem.duration ?: 0L)
                binding.textViewTitle.text = title
                val viewCount = Localization.shortViewCount(binding.rootView.context, currentItem.viewsCount)
                val ago = Localization.getAgeDateFromString(currentItem.uploadedDate)
                // The line under the title shows the short view count joined with the upload age,
                // not the channel name.
                val concat = Localization.concatenateInfos(viewCount, ago)
                binding.textViewChannel.text = concat
                // Search focus is cleared before navigating. The player is then given the id,
                // source, title and view count straight from the item.
                binding.rootView.setOnClickListener {
                    (activity as MainActivity).altRemoveSearchFocus()
                    NavigationHelper.navigateVideo(
                        activity,
                        videoID = currentItem.youtubeId,
                        source = currentItem.source,
                        title = currentItem.title,
                        views = currentItem.viewsCount
                    )
                }
                binding.rootView.setOnLongClickListener {
                    setVideoOptions(currentItem)
                    true
                }
                // The overflow button and a long press both open the same video options sheet for
                // this item.
                binding.moreOptions.apply {
                    isVisible = true
                    setOnClickListener {
                        setVideoOptions(currentItem)
                    }
                }
                // The avatar opens the uploader's channel through channelYoutubeId, not through
                // the video's own youtubeId.
                channelImageView.setOnClickListener {
                    (activity as MainActivity).altRemoveSearchFocus()
                    NavigationHelper.navigateChannel(activity, currentItem.channelYoutubeId.toString())
                }
            } else {
                val channelImageBinding = holder.channelRowBinding
                if (channelImageBinding != null) {
                    // searchChannelImage is nullable, so when it is absent the image step is
                    // skipped. The Coil request is built by hand so that placeholder_image is used
                    // while loading, for a null URL and on error. It also uses hardware bitmaps
                    // only when the view is hardware accelerated.
                    channelImageBinding.searchChannelImage?.let { imageView ->
                        val request = ImageRequest.Builder(imageView.context)
                            .data(imageURL)
                            .target(imageView)
                            .crossfade(true)
                            .allowHardware(imageView.isHardwareAccelerated)
                            .placeholder(R.drawable.placeholder_image)
                            .fallback(R.drawable.placeholder_image)
                            .error(R.drawable.placeholder_image)
                            .build()
                        ImageHelper.imageLoader.enqueue(request)
                    }
                    // A null verified flag counts as not verified. Verified names get their text
                    // from TextUtil.setVerify rather than the plain title.
                    val isVerified = currentItem.channelIsVerified ?: false
                    if (isVerified) {
                        channelImageBinding.searchChannelName.apply {
                            this.text = TextUtil.setVerify(0.8, channelImageBinding.rootView.context, title)
                        }
                    } else {
                        channelImageBinding.searchChannelName.apply {
                            this.text = title
                        }
                    }
                    val isSubscribed = currentItem.isSubscribed ?: false
                    val subscribers = currentItem.subscribersCount
                    // A subscribed channel shows at least one subscriber
                    val shownSubscribers = if (isSubscribed && subscribers == 0L) 1L else subscribers
                    // For example, a subscribed channel that reports 0 subscribers shows 1, while
                    // an unsubscribed one with 0 still shows 0. The adjusted value is also the
                    // starting count given to the subscribe button below.
                    val subscribersLocalized = Localization.shortSubscriberCount(
                        channelImageBinding.rootView.context,
                        shownSubscribers
                    )
                    channelImageBinding.searchChannelSubs.text = subscribersLocalized
                    // On a channel row the item itself is the channel, so navigation uses its
                    // youtubeId rather than channelYoutubeId.
                    channelImageBinding.rootView.setOnClickListener {
                        (activity as MainActivity).altRemoveSearchFocus()
                        NavigationHelper.navigateChannel(activity, currentItem.youtubeId.toString())
                    }
                    channelImageBinding.rootView.setOnLongClickListener {
                        (activity as MainActivity).altRemoveSearchFocus()
                        // A null channel name is passed to the sheet as an empty string.
                        setChannelOptions(currentItem.youtubeId.toString(), currentItem.channelName ?: "")
                        true
                    }
                    channelImageBinding.chMoreOptions.apply {
                        setOnClickListener {
                            setChannelOptions(currentItem.youtubeId.toString(), currentItem.channelName ?: "")
                        }
                    }
                    val subButton = channelImageBinding.searchSubButton
                    // The button receives the subscriber text view and the adjusted count
                    // alongside the channel id and the raw subscribed flag.
                    subButton.setupSubscription(
                        activity = activity,
                        channelId = currentItem.youtubeId,
                        countView = channelImageBinding.searchChannelSubs,
                        count = shownSubscribers,
                        subscribed = currentItem.isSubscribed,
                        showText = true
                    )
                } else {
                    val playlistImageBinding = holder.playlistRowBinding
                    // If none of the three bindings is set, the row is left unbound.
                    if (playlistImageBinding != null) {
                        ImageHelper.loadImage(imageURL, playlistImageBinding.playlistThumbnail)
                        ImageHelper.loadImage(channelImageURL, playlistImageBinding.plChannelAvatar)
                        playlistImageBinding.videoCount.text = Localization
                            .shortVideoCount(playlistImageBinding.rootView.context, currentItem.videosCount)
                        playlistImageBinding.playlistTitleY.text = title
                        playlistImageBinding.plChannelName.text = currentItem.channelName

                        playlistImageBinding.rootView.setOnClickListener {
                            (activity as MainActivity).altRemoveSearchFocus()
                            // Unlike the other rows, this navigation gets the row's own context
                            // instead of the activity.
                            NavigationHelper.navigatePlaylist(playlistImageBinding.rootView.context, currentItem.youtubeId.toString(), false)
                        }
                        playlistImageBinding.rootView.setOnLongClickListener {
                            // A null title reaches the playlist sheet as an empty string. Unlike
                            // the overflow button, the long press does not clear search focus
                            // first.
                            setPlaylistOptions(currentItem.youtubeId.toString(), currentItem.title ?: "")
                            true
                        }
                        playlistImageBinding.plChannelAvatar.setOnClickListener {
                            (activity as MainActivity).altRemoveSearchFocus()
                            NavigationHelper.navigateChannel(activity, currentItem.channelYoutubeId.toString())
                        }
                        playlistImageBinding.moreOptionsY.setOnClickListener {
                            (activity as MainActivity).altRemoveSearchFocus()
                            setPlaylistOptions(currentItem.youtubeId.toString(), currentItem.title ?: "")
                        }
                    }
                }
            }
        }
    }
    /**
     * View types 1 and 2 inflate the channel and playlist rows without attaching them to the
     * parent, and bind them. Every other value, including 0, creates the trending video row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> {
                val channelImageBinding = ChannelRowBinding.bind(layoutInflater.inflate(R.layout.channel_row, parent, false))
                ContentViewHolder(channelImageBinding.rootView).also { it.channelRowBinding = channelImageBinding }
            }
            2 -> {
                val playlistImageBinding =
                    PlaylistsRowYBinding.bind(layoutInflater.inflate(R.layout.playlists_row_y, parent, false))
                ContentViewHolder(playlistImageBinding.rootView).also { it.playlistRowBinding = playlistImageBinding }
            }
            else -> {
                val binding = TrendingRowBinding.inflate(layoutInflater, parent)
                ContentViewHolder(binding.rootView).also { it.trendingRowBinding = binding }
            }
        }
    }

    /**
     * The id and name travel to the sheet as arguments under "channelId" and "channelName". The
     * sheet is shown only if findFragmentByTag finds no sheet of this class already added, so
     * repeated taps do not stack copies.
     */
    fun setChannelOptions(channelID: String, channelName: String) {
        val channelBottomSheet = ChannelOptionsBottomSheet()
        channelBottomSheet.arguments = bundleOf(
            "channelId" to channelID,
            "channelName" to channelName
        )
        if (activity.supportFragmentManager.findFragmentByTag(ChannelOptionsBottomSheet::class.java.name) == null)
            channelBottomSheet.show(
                activity.supportFragmentManager,
                ChannelOptionsBottomSheet::class.java.name
            )
    }

    /**
     * This works the same way as setChannelOptions, but keyed by the playlist sheet's class name
     * and the arguments "playlistId" and "playlistName".
     */
    fun setPlaylistOptions(playlistID: String, playlistName: String) {
        val playlistBottomSheet = PlaylistOptionsBottomSheet()
        playlistBottomSheet.arguments = bundleOf(
            "playlistId" to playlistID,
            "playlistName" to playlistName,
        )
        if (activity.supportFragmentManager.findFragmentByTag(PlaylistOptionsBottomSheet::class.java.name) == null)
            playlistBottomSheet.show(
                activity.supportFragmentManager,
                PlaylistOptionsBottomSheet::class.java.name
            )
    }

    /**
     * The video sheet takes a Content under "videoItem", so the fields it needs are copied from
     * the SearchItem into a new Content. bundleOf accepts that object only if Content is a type a
     * Bundle can hold, and otherwise throws.
     */
    fun setVideoOptions(currentItem: SearchItem) {
        val videoBottomSheet = VideoOptionsBottomSheet()
        val vItem =
            Content(
                channelAvatarUrl = currentItem.channelAvatarUrl,
                youtubeId = currentItem.youtubeId,
                title = currentItem.title,
                duration = currentItem.duration,
                thumbnail = currentItem.thumbnail,
                viewsCount = currentItem.viewsCount,
                uploadedDate = currentItem.uploadedDate,
                channelName = currentItem.channelName,
                channelYoutubeId = currentItem.channelYoutubeId,
                source = currentItem.source
            )
        videoBottomSheet.arguments = bundleOf(
            "videoItem" to vItem,
        )
        // The tag check keeps a second video sheet from opening while one with this class name is
        // still attached.
        if (activity.supportFragmentManager.findFragmentByTag(VideoOptionsBottomSheet::class.java.name) == null)
            videoBottomSheet.show(
                activity.supportFragmentManager,
                VideoOptionsBottomSheet::class.java.name
            )
    }
}
