/*
 * Shows a grid of genre headings, channel cards and "more" rows from one mixed list of
 * ExploreItem, using each item's type as its view type (0 heading, 1 channel, 2 more). When the
 * adapter is attached, channel cards are set to take one grid column and every other row the full
 * width, so the RecyclerView must use a GridLayoutManager. Tapping a "more" row replaces it in
 * place with the channels stored in restOfUs under that row's genreTitle. The adapter changes the
 * items list it was given, so the caller sees those insertions and removals.
 */
package tm.jan.beletvideo.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import coil.request.ImageRequest

import tm.jan.beletvideo.R
import tm.jan.beletvideo.databinding.ChannelRowExploreBinding
import tm.jan.beletvideo.databinding.ExploreChannelsMoreBinding
import tm.jan.beletvideo.databinding.GenreItemBinding
import tm.jan.beletvideo.ui.extensions.setupSubscription
import tm.jan.beletvideo.ui.sheets.ChannelOptionsBottomSheet
import tm.jan.beletvideo.ui.stateModel.ChannelExpo
import tm.jan.beletvideo.ui.stateModel.ExploreItem
import tm.jan.beletvideo.ui.stateModel.GenreItem
import tm.jan.beletvideo.ui.stateModel.MoreItem
import tm.jan.beletvideo.ui.util.ImageHelper
import tm.jan.beletvideo.ui.util.Localization
import tm.jan.beletvideo.ui.util.NavigationHelper
import tm.jan.beletvideo.ui.util.TextUtil
import tm.jan.beletvideo.ui.util.Utils

class ExploreAdapter(val activity: FragmentActivity, val items: ArrayList<ExploreItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Extra channels for each genre, keyed by genre title and added to items when that genre's
     * "more" row is tapped; if the key is missing, the row is removed and nothing is added.
     */
    var restOfUs: MutableMap<String, List<ChannelExpo>> = mutableMapOf()

    /**
     * onCreateViewHolder picks the layout from this value: 0 and 2 get their own rows, and any
     * other value gets a channel card.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // The cast throws ClassCastException if the RecyclerView has any other layout manager.
        val layoutManager = recyclerView.layoutManager as GridLayoutManager
        val context = recyclerView.context
        // Channel rows take one column, every other row spans the whole grid
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (items[position].type) {
                    1 -> 1
                    else -> Utils.getGridScale(context)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> {
                val genreViewHolder = holder as GenreViewHolder
                val item = items[position] as GenreItem
                genreViewHolder.binding.txtDate.text = item.genreTitle
            }
            1 -> {
                val channelViewHolder = holder as ChannelViewHolder
                val channel = items[position] as ChannelExpo
                with(channelViewHolder.binding) {
                    // The avatar view is nullable in the binding, so the image is loaded only when
                    // the inflated layout has one; the placeholder is shown while loading, for a
                    // null URL and on error.
                    expoChannelImage?.let { image ->
                        val imageLoader = ImageHelper.imageLoader
                        val request = ImageRequest.Builder(image.context)
                            .data(channel.avatarUrl)
                            .target(image)
                            .crossfade(true)
                            .allowHardware(image.isHardwareAccelerated)
                            .placeholder(R.drawable.placeholder_image)
                            .fallback(R.drawable.placeholder_image)
                            .error(R.drawable.placeholder_image)
                            .build()
                        imageLoader.enqueue(request)
                    }

                    // isVerified is nullable, and null is treated as not verified.
                    val isVerifB = channel.isVerified == true
                    val channelName = channel.title
                    expoChannelName.text =
                        if (isVerifB) TextUtil.setVerify(0.8, rootView.context, channelName) else channelName
                    val isSubscribed = channel.isSubscribed == true
                    // A subscribed user counts as at least one subscriber
                    val subsCount = channel.subscribersCount.let { if (isSubscribed && it == 0L) 1L else it }

                    expoViews.text = Localization.shortSubscriberCount(rootView.context, subsCount)

                    rootView.setOnClickListener { NavigationHelper.navigateChannel(rootView.context, channel.youtubeId) }

                    // Returning true consumes the long press, so the normal click does not also
                    // open the channel.
                    rootView.setOnLongClickListener {
                        val channelHelperBottomSheet = ChannelOptionsBottomSheet()
                        channelHelperBottomSheet.arguments =
                            bundleOf("channelId" to channel.youtubeId, "channelName" to channel.title)
                        // The sheet is shown only when no fragment with its tag is already added,
                        // so repeated long presses do not stack several sheets.
                        if (activity.supportFragmentManager.findFragmentByTag(
                                ChannelOptionsBottomSheet::class.java.name
                            ) == null
                        ) channelHelperBottomSheet.show(
                            activity.supportFragmentManager, ChannelOptionsBottomSheet::class.java.name
                        )
                        true
                    }

                    // The button receives the adjusted count and the count view along with the
                    // subscription state.
                    expoSubButton.setupSubscription(activity, channel.youtubeId, expoViews, subsCount, channel.isSubscribed, true)
                }
            }
            2 -> {
                val working = items
                val expandViewHolder = holder as ExpandViewHolder
                val item = items[position] as MoreItem
                expandViewHolder.binding.exploreMore.setOnClickListener {
                    // The position is looked up when the row is tapped, not taken from the bind,
                    // because earlier expansions may have shifted it; -1 means the row is already
                    // gone, for example after a second tap.
                    val currentPosition = working.indexOf(item)
                    if (currentPosition == -1) return@setOnClickListener
                    // Example: a "more" row at 5 with four channels in restOfUs is removed, the
                    // channels fill positions 5 to 8, and later items move down by three.
                    working.removeAt(currentPosition)
                    notifyItemRemoved(currentPosition)
                    val expanded = restOfUs[item.genreTitle]
                    if (expanded != null) {
                        working.addAll(currentPosition, expanded)
                        notifyItemRangeInserted(currentPosition, expanded.size)
                    }
                }
            }
        }
    }

    /**
     * Type 0 inflates a genre heading, type 2 a "more" row, and every other type a channel card.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View
        return when (viewType) {
            0 -> {
                view = inflater.inflate(R.layout.genre_item, parent, false)
                GenreViewHolder(GenreItemBinding.bind(view))
            }
            2 -> {
                view = inflater.inflate(R.layout.explore_channels_more, parent, false)
                ExpandViewHolder(ExploreChannelsMoreBinding.bind(view))
            }
            else -> {
                view = inflater.inflate(R.layout.channel_row_explore, parent, false)
                ChannelViewHolder(ChannelRowExploreBinding.bind(view))
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class GenreViewHolder(val binding: GenreItemBinding) : RecyclerView.ViewHolder(binding.root)

    inner class ChannelViewHolder(val binding: ChannelRowExploreBinding) : RecyclerView.ViewHolder(binding.rootView)

    inner class ExpandViewHolder(val binding: ExploreChannelsMoreBinding) : RecyclerView.ViewHolder(binding.rootView)

}
