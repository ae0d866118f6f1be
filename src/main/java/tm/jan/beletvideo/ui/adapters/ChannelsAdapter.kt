/*
 * Displays a paged list of channels, filling each row with the channel's title, verification mark,
 * thumbnail, a newness dot and a subscribe button. A tap opens the channel through
 * NavigationHelper. A long press opens ChannelOptionsBottomSheet with the channel id and name.
 * CONTENT_COMPARATOR lets the paging diff treat rows with the same youtubeId as one item and
 * redraw them only when the Channel is no longer equal. onBindViewHolder casts every holder to
 * SubscriptionChannelViewHolder, so it depends on onCreateViewHolder creating only that type.
 */
package tm.jan.beletvideo.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.load
import tm.jan.beletvideo.R
import tm.jan.beletvideo.api.model.Channel
import tm.jan.beletvideo.databinding.ChannelSubscriptionRowBinding
import tm.jan.beletvideo.ui.extensions.setupSubscription
import tm.jan.beletvideo.ui.sheets.ChannelOptionsBottomSheet
import tm.jan.beletvideo.ui.util.ImageHelper
import tm.jan.beletvideo.ui.util.NavigationHelper
import tm.jan.beletvideo.ui.util.TextUtil

class ChannelsAdapter (private val activity: FragmentActivity) :
    PagingDataAdapter<Channel, RecyclerView.ViewHolder>(CONTENT_COMPARATOR) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Throws ClassCastException if any other holder type reaches this adapter.
        val viewHolder = holder as SubscriptionChannelViewHolder
        val item = getItem(position)

        // getItem can return null for a placeholder, and then the row keeps whatever it last
        // showed.
        item?.let { item ->
            viewHolder.binding.apply {
                subscriptionChannelName.text = item.title
                // isVerified is nullable, and null is treated the same as false.
                if (item.isVerified == true) {
                    subscriptionChannelName.text = TextUtil.setVerify(
                        0.8,
                        root.context,
                        item.title
                    )
                } else {
                    subscriptionChannelName.text = item.title
                }
                // Set thumbnail
                if (subscriptionChannelImage != null) {
                    subscriptionChannelImage.load(item.thumbnail, ImageHelper.imageLoader) {
                        crossfade(true)
                        // Uses hardware bitmaps only when the view is hardware accelerated,
                        // because a software canvas cannot draw them.
                        allowHardware(subscriptionChannelImage.isHardwareAccelerated)
                        // Nothing is shown while loading; a null thumbnail shows the fallback
                        // image and a failed load shows the error image.
                        placeholder(null)
                        fallback(R.drawable.placeholder_image)
                        error(R.drawable.placeholder_image)
                    }
                }
                blueDotAll.visibility =
                    if (item.newnessDot == true) View.VISIBLE else View.GONE
                root.setOnClickListener {
                    NavigationHelper.navigateChannel(
                        activity,
                        item.youtubeId
                    )
                }
                root.setOnLongClickListener {
                    val bottomSheet = ChannelOptionsBottomSheet()
                    bottomSheet.arguments = bundleOf(
                        "channelId" to item.youtubeId,
                        "channelName" to item.title
                    )
                    // Looking up the class-name tag prevents repeated long presses from stacking
                    // several sheets.
                    val existingFragment =
                        activity.supportFragmentManager.findFragmentByTag(ChannelOptionsBottomSheet::class.java.name)
                    if (existingFragment == null)
                        bottomSheet.show(activity.supportFragmentManager, ChannelOptionsBottomSheet::class.java.name)
                    // Returning true consumes the long press, so the click listener does not also
                    // fire.
                    true
                }
                // Every row sets up the button as already subscribed.
                subscriptionSubscribe.setupSubscription(
                    activity,
                    channelId = item.youtubeId,
                    subscribed = true,
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SubscriptionChannelViewHolder(
            ChannelSubscriptionRowBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.channel_subscription_row, parent, false)
            )
        )
    }

    companion object {
        private val CONTENT_COMPARATOR = object : DiffUtil.ItemCallback<Channel>() {
            override fun areItemsTheSame(oldItem: Channel, newItem: Channel): Boolean {
                // Row identity is the youtubeId, so a changed title still updates the same row in
                // place.
                return oldItem.youtubeId == newItem.youtubeId
            }

            override fun areContentsTheSame(oldItem: Channel, newItem: Channel): Boolean {
                return oldItem == newItem
            }
        }
    }
}
