/*
 * Feeds a RecyclerView from a list of TrendingItem entries that mixes videos, channels and
 * playlists, and gives each entry one of three row layouts based on its type string.
 * getItemViewType turns the type into 0, 1 or 2. onCreateViewHolder inflates the matching binding
 * into a ContentViewHolder, and onBindViewHolder fills whichever binding that holder carries. Taps
 * open the video, channel or playlist through NavigationHelper. Long presses and the more-options
 * buttons open one of three bottom sheets through the activity's fragment manager.
 */
package tm.jan.beletvideo.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import coil.request.ImageRequest

import tm.jan.beletvideo.ui.extensions.setFormattedDuration

import tm.jan.beletvideo.R
import tm.jan.beletvideo.api.model.TrendingItem
import tm.jan.beletvideo.databinding.ChannelRowBinding
import tm.jan.beletvideo.databinding.PlaylistsRowYBinding
import tm.jan.beletvideo.databinding.TrendingRowBinding
import tm.jan.beletvideo.ui.extensions.setupSubscription
import tm.jan.beletvideo.ui.sheets.ChannelOptionsBottomSheet
import tm.jan.beletvideo.ui.sheets.PlaylistOptionsBottomSheet
import tm.jan.beletvideo.ui.sheets.VideoOptionsBottomSheet
import tm.jan.beletvideo.ui.util.ImageHelper
import tm.jan.beletvideo.ui.util.Localization
import tm.jan.beletvideo.ui.util.NavigationHelper
import tm.jan.beletvideo.ui.util.TextUtil

/**
 * The activity provides the fragment manager for the option sheets and the context for navigation.
 * The adapter stores streamItems by reference, so every count and bind reads the list's current
 * contents.
 */
class RelatedAdapter(
    val activity: FragmentActivity,
    val streamItems: ArrayList<TrendingItem>
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Passes the item to the video sheet as a content bundle under the "videoItem" key, then shows
     * the sheet under a tag equal to its class name.
     */
    fun setVideoOptions(videoItem: TrendingItem) {
        val videoOptionsSheet = VideoOptionsBottomSheet()
        videoOptionsSheet.arguments = bundleOf(
            "videoItem" to videoItem.toContent()
        )
        // Shows the sheet only when no fragment with that tag exists yet. A second tap while the
        // sheet is open creates a sheet instance that is then discarded, so duplicate sheets never
        // stack.
        if (activity.supportFragmentManager.findFragmentByTag(VideoOptionsBottomSheet::class.java.name) == null) {
            videoOptionsSheet.show(activity.supportFragmentManager, VideoOptionsBottomSheet::class.java.name)
        }
    }

    /**
     * Uses the same tag check as setVideoOptions, keyed on the channel sheet's class name, and
     * passes the id and name as plain strings.
     */
    fun setChannelOptions(channelUrlId: String, channelName: String) {
        val channelOptionsSheet = ChannelOptionsBottomSheet()
        channelOptionsSheet.arguments = bundleOf(
            "channelId" to channelUrlId,
            "channelName" to channelName
        )
        if (activity.supportFragmentManager.findFragmentByTag(ChannelOptionsBottomSheet::class.java.name) == null) {
            channelOptionsSheet.show(activity.supportFragmentManager, ChannelOptionsBottomSheet::class.java.name)
        }
    }

    /**
     * Mirrors setChannelOptions for playlists. The tag check keeps repeated long presses from
     * opening a second playlist sheet.
     */
    fun setPlaylistOptions(playlistUrlId: String, playlistName: String) {
        val playlistOptionsSheet = PlaylistOptionsBottomSheet()
        playlistOptionsSheet.arguments = bundleOf(
            "playlistId" to playlistUrlId,
            "playlistName" to playlistName
        )
        if (activity.supportFragmentManager.findFragmentByTag(PlaylistOptionsBottomSheet::class.java.name) == null) {
            playlistOptionsSheet.show(activity.supportFragmentManager, PlaylistOptionsBottomSheet::class.java.name)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder: ContentViewHolder
        // The view type numbers must match getItemViewType: 0 is a video row, 1 is a channel row,
        // 2 is a playlist row. Each branch sets exactly one binding on the holder, and
        // onBindViewHolder uses that binding to pick its branch.
        when(viewType) {
            0 -> {
                val trendingRowBinding = TrendingRowBinding.inflate(inflater, parent)
                holder = ContentViewHolder(trendingRowBinding.rootView)
                holder.trendingRowBinding = trendingRowBinding
            }
            1 -> {
                val channelRowBinding = ChannelRowBinding.bind(inflater.inflate(R.layout.channel_row, parent, false))
                holder = ContentViewHolder(channelRowBinding.rootView)
                holder.channelRowBinding = channelRowBinding
            }
            2 -> {
                val playlistRowBinding = PlaylistsRowYBinding.bind(inflater.inflate(R.layout.playlists_row_y, parent, false))
                holder = ContentViewHolder(playlistRowBinding.rootView)
                holder.playlistRowBinding = playlistRowBinding
            }
            else -> {
                // getItemViewType maps unknown types to 0, so this branch is reached only if
                // another path supplies a view type outside 0 to 2.
                throw IllegalArgumentException("Invalid type")
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val streamHolder = holder as ContentViewHolder
        val item = streamItems[position]
        // Entries with no youtubeId are kept in the list but hidden. Setting GONE together with 0
        // by 0 layout params collapses the row, so it leaves no gap.
        if (item.youtubeId == null) {
            streamHolder.itemView.visibility = View.GONE
            streamHolder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
            return
        } else {
            // Holders are recycled, so a holder that was collapsed for an id-less entry must have
            // its visibility and full-width, wrap-height params restored here.
            streamHolder.itemView.visibility = View.VISIBLE
            streamHolder.itemView.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val videoTitle = item.title
            val thumbnailUrl = item.thumbnail
            val avatarUrl = item.channelAvatarUrl
            if (streamHolder.trendingRowBinding != null) {
                streamHolder.trendingRowBinding!!.apply {
                    ImageHelper.loadImage(thumbnailUrl, thumbnail)
                    ImageHelper.loadImage(avatarUrl, channelImage)
                    // A missing duration is shown as 0 rather than left blank.
                    thumbnailDuration.setFormattedDuration(item.duration ?: 0L)
                    textViewTitle.text = videoTitle
                    // The second line joins the short view count and the upload age into one text.
                    textViewChannel.text = Localization.concatenateInfos(
                        Localization.shortViewCount(rootView.context, item.viewsCount),
                        Localization.getAgeDateFromString(item.uploadedDate)
                    )
                    rootView.setOnClickListener {
                        NavigationHelper.navigateVideo(
                            context = activity,
                            videoUrlOrId = item.youtubeId,
                            videoTitle = item.title,
                            videoViews = item.viewsCount,
                            source = item.source
                        )
                    }
                    // Returning true consumes the long press, so the click listener does not also
                    // fire and start navigation.
                    rootView.setOnLongClickListener {
                        setVideoOptions(item)
                        return@setOnLongClickListener true
                    }
                    moreOptions.visibility = View.VISIBLE
                    moreOptions.setOnClickListener {
                        setVideoOptions(item)
                    }
                    // Tapping the avatar opens the uploader's channel, which is identified by
                    // channelYoutubeId and not by the video's own youtubeId.
                    channelImage.setOnClickListener {
                        NavigationHelper.navigateChannel(
                            context = activity,
                            youtubeId = item.channelYoutubeId.toString()
                        )
                    }
                }
            } else if (streamHolder.channelRowBinding != null) {
                val isVerified = item.channelIsVerified == true
                streamHolder.channelRowBinding!!.apply {
                    // The channel image view may be null in this binding. In that case no request
                    // is made. For channel rows the image comes from the item's thumbnail field.
                    searchChannelImage?.let {
                        val imageLoader = ImageHelper.imageLoader
                        // Hardware bitmaps are allowed only when the view is hardware accelerated.
                        // The placeholder drawable covers loading, null data and failed loads.
                        val request = ImageRequest.Builder(it.context)
                            .data(thumbnailUrl)
                            .target(it)
                            .crossfade(true)
                            .allowHardware(it.isHardwareAccelerated)
                            .placeholder(R.drawable.placeholder_image)
                            .fallback(R.drawable.placeholder_image)
                            .error(R.drawable.placeholder_image)
                            .build()

                        imageLoader.enqueue(request)
                    }
                    // Verified channels get their name through TextUtil.setVerify at 0.8 scale.
                    // For channel entries the name is taken from the item's title.
                    if (isVerified) {
                        searchChannelName.text = TextUtil.setVerify(
                            scale = 0.8,
                            context = rootView.context,
                            channelName = videoTitle,
                        )
                    } else {
                        searchChannelName.text = videoTitle
                    }
                    val isSubscribed = item.isSubscribed == true
                    val initialSubCount = item.subscribersCount
                    // If the user is subscribed but the reported count is 0, the row shows 1
                    // instead. For example, isSubscribed true with 0 subscribers displays 1, while
                    // isSubscribed false with 0 still displays 0.
                    val subscriberCount = if (isSubscribed && initialSubCount == 0L) 1L else initialSubCount
                    searchChannelSubs.text = Localization.shortSubscriberCount(rootView.context, subscriberCount)
                    rootView.setOnClickListener {
                        NavigationHelper.navigateChannel(
                            context = activity,
                            youtubeId = item.youtubeId
                        )
                    }
                    rootView.setOnLongClickListener {
                        setChannelOptions("${item.youtubeId}", item.channelName ?: "")
                        return@setOnLongClickListener true
                    }
                    chMoreOptions.setOnClickListener {
                        setChannelOptions("${item.youtubeId}", item.channelName ?: "")
                    }
                    // The subscribe button gets the adjusted count and the subscriber text view. A
                    // null isSubscribed is passed through as is, while the count above treats null
                    // as not subscribed.
                    searchSubButton.setupSubscription(
                        activity = activity,
                        channelId = item.youtubeId,
                        countView = searchChannelSubs,
                        count = subscriberCount,
                        subscribed = item.isSubscribed,
                        showText = true,
                        onSubChanged = null
                    )
                }
            } else if (streamHolder.playlistRowBinding != null) {
                streamHolder.playlistRowBinding!!.apply {
                    ImageHelper.loadImage(thumbnailUrl, playlistThumbnail)
                    ImageHelper.loadImage(avatarUrl, plChannelAvatar)
                    videoCount.text = Localization.shortVideoCount(
                        rootView.context,
                        item.videosCount
                    )
                    playlistTitleY.text = videoTitle
                    plChannelName.text = item.channelName
                    rootView.setOnClickListener {
                        // Playlists opened from this list are always flagged as not private. The
                        // context comes from the row view rather than the activity.
                        NavigationHelper.navigatePlaylist(
                            context = rootView.context,
                            playlistId = "${item.youtubeId}",
                            isPrivate = false
                        )
                    }
                    rootView.setOnLongClickListener {
                        // The playlist sheet receives the item's title as the playlist name, with
                        // an empty string when the title is null.
                        setPlaylistOptions("${item.youtubeId}", item.title ?: "")
                        return@setOnLongClickListener true
                    }
                    // The avatar tap is handled by a listener object built from this adapter and
                    // the current item, not by an inline lambda like the other handlers.
                    plChannelAvatar.setOnClickListener(RelatedAdapterLambda9(this@RelatedAdapter, item))
                    moreOptionsY.setOnClickListener {
                        setPlaylistOptions("${item.youtubeId}", item.title ?: "")
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return streamItems.size
    }

    override fun getItemViewType(position: Int): Int {
        // Unknown or null type strings fall back to the video row, so they render as videos
        // instead of reaching the exception in onCreateViewHolder.
        return when(streamItems[position].type) {
            "video" -> 0

            "channel" -> 1

            "playlist" -> 2

            else -> 0
        }
    }

}
