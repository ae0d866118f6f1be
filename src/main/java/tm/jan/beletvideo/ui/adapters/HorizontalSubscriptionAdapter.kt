/*
 * Shows the subscribed channels in a bar where a tap selects one channel and dims the others to
 * half alpha, and a second tap on it clears the selection. The selection lives in selected, an
 * adapter position with -1 for none, and every tap redraws all rows. The listener gets the channel
 * and its position, or two nulls when cleared. Taps are ignored while the status set by
 * setSubscribing is LOADING.
 */
package tm.jan.beletvideo.ui.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import tm.jan.beletvideo.R
import tm.jan.beletvideo.api.model.Channel
import tm.jan.beletvideo.databinding.ChannelSubsRowXBinding
import tm.jan.beletvideo.enums.SubsStatus
import tm.jan.beletvideo.ui.interfaces.SelectionListener
import tm.jan.beletvideo.ui.util.ImageHelper

/** The bar of subscribed channels: a tap picks a channel (the others dim), a second tap clears it. */
class HorizontalSubscriptionAdapter(
    private val channels: List<Channel>,
    private val listener: SelectionListener,
) : RecyclerView.Adapter<HorizontalSubscriptionAdapter.ChannelViewHolder>() {

    /**
     * -1 means no channel is selected; otherwise it holds the position of the selected row.
     */
    var selected = -1
    /**
     * Only LOADING blocks taps; null and the other statuses let them through.
     */
    private var subscribing: SubsStatus? = null

    /** While the subscriptions reload, picks are ignored. */
    fun setSubscribing(status: SubsStatus?) {
        subscribing = status
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ChannelViewHolder(
        ChannelSubsRowXBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.channel_subs_row_x, parent, false)
        )
    )

    override fun getItemCount() = channels.size

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        val channel = channels[position]
        holder.binding.apply {
            channelName.text = channel.title
            ImageHelper.loadImage(channel.thumbnail, channelAvatar)
            // The dot shows only when newnessDot is true; false and null both hide it.
            blueDot.isVisible = channel.newnessDot == true
            // With nothing selected every row is fully opaque; with row 2 selected, only row 2
            // stays at 1 and the rest show at 0.5.
            root.alpha = if (selected == -1 || selected == position) 1f else 0.5f
            root.setOnClickListener {
                // Ignoring taps during a reload keeps the selection from changing while the list
                // is refreshed.
                if (subscribing == SubsStatus.LOADING) return@setOnClickListener
                // Reads the position at tap time, which stays current after items move.
                val clicked = holder.bindingAdapterPosition
                // Tapping row 3 with 3 selected clears the selection to -1; tapping row 3 with 1
                // selected selects 3.
                selected = if (clicked == selected) -1 else clicked
                // A new selection changes the alpha of every row, so all of them are redrawn.
                notifyDataSetChanged()
                // A cleared selection is reported as two nulls.
                if (selected == -1) listener.onItemSelected(null, null)
                else listener.onItemSelected(channel, clicked)
            }
        }
    }

    class ChannelViewHolder(val binding: ChannelSubsRowXBinding) : RecyclerView.ViewHolder(binding.root)
}
