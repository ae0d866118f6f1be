/*
 * Observer of the subscribed channel list. For each non-null list it builds a new
 * HorizontalSubscriptionAdapter, attaches it to subChannels and shows or hides the header area
 * depending on whether the list is empty.
 */
package tm.jan.beletvideo.ui.fragments

import android.view.View
import tm.jan.beletvideo.api.model.Channel
import tm.jan.beletvideo.ui.adapters.HorizontalSubscriptionAdapter

class SubscriptionsFragmentLambda6(private val fragment: SubscriptionsFragment) :
    (List<Channel>?) -> Unit {
    override fun invoke(channels: List<Channel>?) {
        // A null list is ignored, so the current adapter and visibilities stay as they were.
        if (channels == null) return
        fragment._binding?.let { binding ->
            fragment.subscriptionsAdapter = HorizontalSubscriptionAdapter(channels, fragment)
            binding.subChannels.adapter = fragment.subscriptionsAdapter
            binding.appbarLayout.visibility =
                if (channels.isEmpty()) View.GONE
                else View.VISIBLE
            // INVISIBLE, unlike the GONE used for appbarLayout, keeps the button's space in the
            // layout when the list is empty.
            binding.showAllChannels.visibility =
                if (channels.isEmpty()) View.INVISIBLE
                else View.VISIBLE
        }

    }

}
