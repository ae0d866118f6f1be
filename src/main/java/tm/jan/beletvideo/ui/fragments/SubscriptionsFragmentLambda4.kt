/*
 * Click listener that opens the channel screen for the fragment's selected channel, which is read
 * at click time.
 */
package tm.jan.beletvideo.ui.fragments

import android.view.View
import tm.jan.beletvideo.ui.util.NavigationHelper

class SubscriptionsFragmentLambda4(private val fragment: SubscriptionsFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.selectedChannel?.let {
            // A tap does nothing when no channel is selected or its youtubeId is null.
            it.youtubeId?.let { channelId ->
                NavigationHelper.navigateChannel(fragment.requireContext(),channelId)
            }
        }
    }
}
