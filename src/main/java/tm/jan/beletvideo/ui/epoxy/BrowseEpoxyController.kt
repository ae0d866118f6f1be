/*
 * Turns paged BrowseUiModel items into Epoxy models for the browse feed, picking a row model first
 * by the item's variant and then, for carousel entries and trending entries, by their type string.
 * Tender items become a horizontal non-snapping carousel of the X-suffixed models, Trending items
 * become single rows, and CarouselHeader items become a full-width title. Each nested data class
 * inflates one layout through view binding, fills text and images from a TrendingItem, and wires
 * click, long-click and options handlers. Video and playlist models open option bottom sheets
 * through the activity's support fragment manager, and channel models pass subscription state on
 * to setupSubscription.
 */
package tm.jan.beletvideo.ui.epoxy

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.airbnb.epoxy.EpoxyModel
import tm.jan.beletvideo.R
import tm.jan.beletvideo.api.model.Content
import tm.jan.beletvideo.api.model.TrendingItem
import tm.jan.beletvideo.databinding.CarouselTitleBinding
import tm.jan.beletvideo.databinding.ChannelRowBinding
import tm.jan.beletvideo.databinding.ChannelRowXBinding
import tm.jan.beletvideo.databinding.PlaylistsCarouselXBinding
import tm.jan.beletvideo.databinding.PlaylistsRowYBinding
import tm.jan.beletvideo.databinding.TrendingRowBinding
import tm.jan.beletvideo.databinding.TrendingRowXBinding
import tm.jan.beletvideo.ui.extensions.setFormattedDuration
import tm.jan.beletvideo.ui.extensions.setWatchTimeLength
import tm.jan.beletvideo.ui.extensions.setupSubscription
import tm.jan.beletvideo.ui.fragments.ChannelOrPlaylistClickListener
import tm.jan.beletvideo.ui.fragments.PlayerFragmentExternalSyntheticLambda40
import tm.jan.beletvideo.ui.fragments.PlayerFragmentExternalSyntheticLambda41
import tm.jan.beletvideo.ui.fragments.PlayerFragmentExternalSyntheticLambda44
import tm.jan.beletvideo.ui.fragments.PlayerFragmentLambda2
import tm.jan.beletvideo.ui.sheets.PlaylistOptionsBottomSheet
import tm.jan.beletvideo.ui.sheets.VideoOptionsBottomSheet
import tm.jan.beletvideo.ui.stateModel.BrowseUiModel
import tm.jan.beletvideo.ui.util.ImageHelper
import tm.jan.beletvideo.ui.util.Localization
import tm.jan.beletvideo.ui.util.NavigationHelper
import tm.jan.beletvideo.ui.util.TextUtil

/**
 * Overrides buildItemModel from BasePagingController and hands the activity to every model it
 * builds, so each model can reach resources, navigation and the support fragment manager.
 */
class BrowseEpoxyController(activity: FragmentActivity) : BasePagingController<BrowseUiModel>(activity) {

    /**
     * Each id joins a kind prefix, the item's youtubeId and the position; a trending video with
     * youtubeId "abc" at position 4 gets "video_abc_4", so the same content at two positions still
     * gets two distinct ids.
     */
    override fun buildItemModel(currentPosition: Int, item: BrowseUiModel?): EpoxyModel<*> {
        return when (item) {
            is BrowseUiModel.Tender -> {
                // A null carousel or null content list gives an empty model list, so an empty
                // carousel is still emitted for the position.
                val carouselModels = item.carousel?.content?.map {
                    when (it.type) {
                        "video" -> VideoXEpoxyModel(
                            activity,
                            it,
                            (item.carousel?.content ?: emptyList()).filter {
                                it.type == "video"
                            }.map {
                                it.toContent()
                            },
                            item.carousel?.title
                        ).id("videos_${it.youtubeId}_$currentPosition")

                        "playlist" -> PlaylistXEpoxyModel(
                            activity,
                            it
                        ).id("playlists_${it.youtubeId}_$currentPosition")

                        "channel" -> ChannelXEpoxyModel(
                            activity,
                            it
                        ).id("channels_${it.youtubeId}_$currentPosition")

                        else -> throw Exception("The model item is null")
                    }
                } ?: emptyList()
                // The carousel id depends only on the position, for example "carousel_3", while
                // the cards inside also carry the position to stay unique across carousels.
                CarouselNoSnapModel_()
                    .id("carousel_$currentPosition")
                    .models(carouselModels)
            }

            is BrowseUiModel.Trending -> {
                // Only "video", "playlist" and "channel" are accepted; any other type, including
                // null, throws instead of producing a model.
                when (item.trending.type) {
                    "video" -> VideoEpoxyModel(
                        activity,
                        item.trending
                    ).id("video_${item.trending.youtubeId}_$currentPosition")

                    "playlist" -> PlaylistEpoxyModel(
                        activity,
                        item.trending
                    ).id("playlist_${item.trending.youtubeId}_$currentPosition")

                    "channel" -> ChannelEpoxyModel(
                        activity,
                        item.trending
                    ).id("channel_${item.trending.youtubeId}_$currentPosition")

                    else -> throw Exception("The model item is null")
                }
            }

            is BrowseUiModel.CarouselHeader -> {
                // The header takes the whole row because its model returns the total span count.
                CarouselTitleEpoxyModel(activity, item.title
                ).id("title_carousel_$currentPosition")
            }

            // The parameter is nullable, but a null item ends in an exception rather than a
            // placeholder model.
            null -> throw Exception("The model item is null")
        }
    }

    /**
     * As a data class its equals and hashCode come from activity and title, which Epoxy uses to
     * decide whether a rebind is needed.
     */
    data class CarouselTitleEpoxyModel(val activity: FragmentActivity, val title: String?) :
        ViewBindingKotlinModel<CarouselTitleBinding>(R.layout.carousel_title) {

        override fun CarouselTitleBinding.bind() {

            // A null title falls back to the generic videos string resource.
            titleText.text = title ?: root.context.getString(R.string.videos)

            optionsCr.setOnClickListener(PlayerFragmentLambda2(this@CarouselTitleEpoxyModel, 1))
        }

        /**
         * Returning totalSpanCount makes the title fill every column of a grid layout.
         */
        override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int) =
            totalSpanCount
    }

    /**
     * Carousel video card; it carries the list of sibling videos and the carousel title along with
     * its own entry, and all four values take part in data-class equality.
     */
    data class VideoXEpoxyModel(
        val activity: FragmentActivity,
        val item: TrendingItem,
        val videoList: List<Content>,
        val listTitle: String?
    ) : ViewBindingKotlinModel<TrendingRowXBinding>(R.layout.trending_row_x) {
        override fun TrendingRowXBinding.bind() {

            titleX.text = item.title

            // Comparing with true treats a null verification flag as unverified.
            val verified = item.channelIsVerified == true

            val uploadedDate = item.uploadedDate

            val viewCount = item.viewsCount

            val channelName = item.channelName

            channelX.text =
                if (verified) {
                    // Verified channels get their name from setVerify at scale 0.7, then view
                    // count and age are appended through altConcatenateInfos with an empty first
                    // part; the unverified branch instead passes the name, or an empty string when
                    // null, as the first part of concatenateInfos.
                    TextUtil.setVerify(
                        0.7,
                        root.context,
                        channelName
                    ).append(
                        Localization.altConcatenateInfos(
                            "",
                            Localization.shortViewCount(
                                root.context,
                                viewCount
                            ),
                            Localization.getAgeDateFromString(uploadedDate)
                        )
                    )
                } else {
                    Localization.concatenateInfos(
                        channelName ?: "",
                        Localization.shortViewCount(
                            root.context,
                            viewCount
                        ),
                        Localization.getAgeDateFromString(uploadedDate)
                    )
                }

            // A missing duration is formatted as zero.
            videoDuration.setFormattedDuration(item.duration ?: 0L)

            ImageHelper.loadImage(item.thumbnail, thumbnailX)

            root.setOnClickListener(PlayerFragmentExternalSyntheticLambda44(this@VideoXEpoxyModel, 1))

            root.setOnLongClickListener(BrowseEpoxyControllerVideoXEpoxyModelLambda1(this@VideoXEpoxyModel))

            moreOptionsX.setOnClickListener {
                setVideoOptions(item)
            }

            // Progress is shown only when both youtubeId and watchedTime are present; the
            // background then copies whatever visibility setWatchTimeLength left on the bar, so
            // the two always match.
            if (item.youtubeId != null && item.watchedTime != null) {
                watchProgress.setWatchTimeLength(item.watchedTime, item.duration ?: 0L)
                watchProgressBg.isVisible = watchProgress.isVisible
            } else {
                // Hiding both views explicitly matters because bound views can be reused by
                // another item and would otherwise keep its progress bar.
                watchProgress.isVisible = false
                watchProgressBg.isVisible = false
            }
        }

        /**
         * Converts the entry to Content, puts it under "videoItem" and shows the sheet only when
         * no fragment with the sheet's class-name tag exists, so repeated taps do not stack
         * sheets; the new sheet is simply dropped otherwise.
         */
        fun setVideoOptions(item: TrendingItem) {
            val optionsSheet = VideoOptionsBottomSheet()
            val data = item.toContent()
            val args = bundleOf("videoItem" to data)
            optionsSheet.arguments = args

            val manager = activity.supportFragmentManager
            val currentFrag = manager.findFragmentByTag(VideoOptionsBottomSheet::class.java.name)

            if (currentFrag == null) {
                optionsSheet.show(manager, VideoOptionsBottomSheet::class.java.name)
            }
        }
    }

    /**
     * Full-width video row; unlike the carousel card it also loads the channel avatar and gives
     * the avatar its own click handler.
     */
    data class VideoEpoxyModel(val activity: FragmentActivity, val item: TrendingItem) :
        ViewBindingKotlinModel<TrendingRowBinding>(R.layout.trending_row) {
        override fun TrendingRowBinding.bind() {

            ImageHelper.loadImage(item.thumbnail, thumbnail)

            ImageHelper.loadImage(item.channelAvatarUrl, channelImage)

            textViewTitle.text = item.title

            val verified = item.channelIsVerified == true

            val uploadedDate = item.uploadedDate

            val viewCount = item.viewsCount

            val channelName = item.channelName

            // Same text rule as the carousel card: verified names get the 0.7 badge plus appended
            // views and age, others get name, views and age joined.
            textViewChannel.text =
                if (verified) {
                    TextUtil.setVerify(
                        0.7,
                        root.context,
                        channelName
                    ).append(
                        Localization.altConcatenateInfos(
                            "",
                            Localization.shortViewCount(
                                root.context,
                                viewCount
                            ),
                            Localization.getAgeDateFromString(uploadedDate)
                        )
                    )
                } else {
                    Localization.concatenateInfos(
                        channelName ?: "",
                        Localization.shortViewCount(
                            root.context,
                            viewCount
                        ),
                        Localization.getAgeDateFromString(uploadedDate)
                    )
                }

            thumbnailDuration.setFormattedDuration(item.duration ?: 0L)

            channelImage.setOnClickListener(PlayerFragmentExternalSyntheticLambda40(this@VideoEpoxyModel, 1))

            root.setOnClickListener(PlayerFragmentExternalSyntheticLambda41(this@VideoEpoxyModel, 1))

            root.setOnLongClickListener(BrowseEpoxyControllerVideoEpoxyModelLambda2(this@VideoEpoxyModel))

            moreOptions.setOnClickListener {
                setVideoOptions(item)
            }

            // Same visibility rule as the carousel card, so a reused row never keeps another
            // video's progress.
            if (item.youtubeId != null && item.watchedTime != null) {
                watchProgress.setWatchTimeLength(item.watchedTime, item.duration ?: 0L)
                watchProgressBg.isVisible = watchProgress.isVisible
            } else {
                watchProgress.isVisible = false
                watchProgressBg.isVisible = false
            }
        }

        /**
         * Same single-sheet rule as the carousel card: the sheet is shown only if no sheet with
         * the same tag is already attached.
         */
        fun setVideoOptions(item: TrendingItem) {
            val optionsSheet = VideoOptionsBottomSheet()
            val data = item.toContent()
            val args = bundleOf("videoItem" to data)
            optionsSheet.arguments = args

            val manager = activity.supportFragmentManager
            val currentFrag = manager.findFragmentByTag(VideoOptionsBottomSheet::class.java.name)

            if (currentFrag == null) {
                optionsSheet.show(manager, VideoOptionsBottomSheet::class.java.name)
            }
        }
    }

    /**
     * Carousel playlist card showing thumbnail, video count, title and channel name.
     */
    data class PlaylistXEpoxyModel(val activity: FragmentActivity, val item: TrendingItem) :
        ViewBindingKotlinModel<PlaylistsCarouselXBinding>(R.layout.playlists_carousel_x) {
        override fun PlaylistsCarouselXBinding.bind() {
            ImageHelper.loadImage(item.thumbnail, playlistThumbnailH)

            videoCountH.text = Localization.shortVideoCount(root.context, item.videosCount)

            playlistTitleH.text = item.title

            val verified = item.channelIsVerified == true

            val channelName = item.channelName

            // For playlists only the channel name is shown; a verified channel gets the 0.7 badge
            // and nothing is appended.
            plChannelH.text =
                if (verified) {
                    TextUtil.setVerify(0.7, root.context, channelName)
                } else channelName

            // The root click handler receives both the binding and the model, while the long-click
            // handler receives only the model.
            root.setOnClickListener(BrowseEpoxyControllerPlaylistXEpoxyModelLambda0(this, this@PlaylistXEpoxyModel))

            root.setOnLongClickListener(BrowseEpoxyControllerPlaylistXEpoxyModelLambda1(this@PlaylistXEpoxyModel))

            moreOptionsH.setOnClickListener {
                setPlaylistOptions(item.youtubeId, item.title)
            }
        }

        /**
         * The id and title go into the bundle as given, including null, and the sheet is shown
         * only if none with its class-name tag is already attached.
         */
        fun setPlaylistOptions(id: String?, title: String?) {
            val optionsSheet = PlaylistOptionsBottomSheet()
            val args = bundleOf(
                "playlistId" to id,
                "playlistName" to title
            )
            optionsSheet.arguments = args

            val manager = activity.supportFragmentManager
            val currentFrag =
                manager.findFragmentByTag(PlaylistOptionsBottomSheet::class.java.name)

            if (currentFrag == null) {
                optionsSheet.show(manager, PlaylistOptionsBottomSheet::class.java.name)
            }
        }
    }

    /**
     * Full-width playlist row; it also loads the channel avatar, which gets its own click
     * listener.
     */
    data class PlaylistEpoxyModel(val activity: FragmentActivity, val item: TrendingItem) :
        ViewBindingKotlinModel<PlaylistsRowYBinding>(R.layout.playlists_row_y) {
        override fun PlaylistsRowYBinding.bind() {

            ImageHelper.loadImage(item.thumbnail, playlistThumbnail)

            ImageHelper.loadImage(item.channelAvatarUrl, plChannelAvatar)

            videoCount.text = Localization.shortVideoCount(root.context, item.videosCount)

            playlistTitleY.text = item.title

            val verified = item.channelIsVerified == true

            val channelName = item.channelName

            // Same rule as the carousel playlist card: a badge at 0.7 for verified channels, the
            // plain name otherwise.
            plChannelName.text =
                if (verified) {
                    TextUtil.setVerify(0.7, root.context, channelName)
                } else channelName

            plChannelAvatar.setOnClickListener(ChannelOrPlaylistClickListener(this@PlaylistEpoxyModel, 1))

            root.setOnClickListener(BrowseEpoxyControllerPlaylistEpoxyModelLambda1(this, this@PlaylistEpoxyModel))

            root.setOnLongClickListener(BrowseEpoxyControllerPlaylistEpoxyModelLambda2(this@PlaylistEpoxyModel))

            moreOptionsY.setOnClickListener {
                setPlaylistOptions(item.youtubeId, item.title)
            }
        }

        /**
         * Same single-sheet rule as the carousel playlist card, keyed by the sheet's class name.
         */
        fun setPlaylistOptions(id: String?, title: String?) {
            val optionsSheet = PlaylistOptionsBottomSheet()
            val args = bundleOf(
                "playlistId" to id,
                "playlistName" to title
            )
            optionsSheet.arguments = args

            val manager = activity.supportFragmentManager
            val currentFrag =
                manager.findFragmentByTag(PlaylistOptionsBottomSheet::class.java.name)

            if (currentFrag == null) {
                optionsSheet.show(manager, PlaylistOptionsBottomSheet::class.java.name)
            }
        }
    }

    /**
     * Carousel channel card; for channel entries the thumbnail is the avatar and the title is the
     * channel name.
     */
    data class ChannelXEpoxyModel(val activity: FragmentActivity, val item: TrendingItem) :
        ViewBindingKotlinModel<ChannelRowXBinding>(R.layout.channel_row_x) {
        override fun ChannelRowXBinding.bind() {
            ImageHelper.loadImage(item.thumbnail, channelAvatarX)

            val verified = item.channelIsVerified == true

            val channelName = item.title

            channelNameX.text =
                if (verified) {
                    // Channel names use a 0.8 badge scale, larger than the 0.7 used for video and
                    // playlist rows.
                    TextUtil.setVerify(0.8, root.context, channelName)
                } else channelName

            // A subscribed channel shows at least one subscriber
            val subsCount = if (item.isSubscribed == true && item.subscribersCount == 0L)
                1L
            else
                item.subscribersCount

            // For example, isSubscribed true with a count of 0 shows 1, while any other
            // combination passes the raw count through unchanged.
            channelSubX.text = Localization.shortSubscriberCount(
                root.context,
                subsCount
            )

            // Navigation uses the entry's youtubeId as it stands, without a null check.
            root.setOnClickListener {
                NavigationHelper.navigateChannel(activity, item.youtubeId)
            }

            root.setOnLongClickListener(BrowseEpoxyControllerChannelXEpoxyModelLambda1(this@ChannelXEpoxyModel))

            // setupSubscription receives the same adjusted count and label view used above, so the
            // number it later changes starts from the value already displayed.
            carouselSubscribe.setupSubscription(
                activity,
                item.youtubeId,
                channelSubX,
                subsCount,
                item.isSubscribed,
                true
            )
        }
    }

    /**
     * Full-width channel row with the same name, count and subscription rules as the carousel
     * channel card, bound to its own layout and handlers.
     */
    data class ChannelEpoxyModel(val activity: FragmentActivity, val item: TrendingItem) :
        ViewBindingKotlinModel<ChannelRowBinding>(R.layout.channel_row) {
        override fun ChannelRowBinding.bind() {
            ImageHelper.loadImage(item.thumbnail, searchChannelImage)

            val verified = item.channelIsVerified == true

            val channelName = item.title

            searchChannelName.text =
                if (verified) {
                    TextUtil.setVerify(0.8, root.context, channelName)
                } else channelName

            // A subscribed channel shows at least one subscriber
            val subsCount = if (item.isSubscribed == true && item.subscribersCount == 0L)
                1L
            else
                item.subscribersCount

            searchChannelSubs.text = Localization.shortSubscriberCount(
                root.context,
                subsCount
            )

            root.setOnClickListener(BrowseEpoxyControllerChannelEpoxyModelLambda0(this@ChannelEpoxyModel))

            root.setOnLongClickListener(BrowseEpoxyControllerChannelEpoxyModelLambda1(this@ChannelEpoxyModel))

            // The subscribe button receives the adjusted count and the subscriber label so its
            // changes stay consistent with the text bound just above.
            searchSubButton.setupSubscription(
                activity,
                item.youtubeId,
                searchChannelSubs,
                subsCount,
                item.isSubscribed,
                true
            )
        }
    }
}
