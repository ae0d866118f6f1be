/*
 * Opens a downloaded item's channel from the player. It acts only while a network is available and
 * the host is a MainActivity.
 */
package tm.jan.beletvideo.ui.fragments

import android.view.View

import tm.jan.beletvideo.db.item.DownloadItem
import tm.jan.beletvideo.ui.activities.MainActivity
import tm.jan.beletvideo.ui.util.NavigationHelper
import tm.jan.beletvideo.ui.util.NetworkHelper

class OpenChannelClickListener(
    private val fragment: PlayerFragment,
    private val item: DownloadItem
): View.OnClickListener {
    override fun onClick(v: View?) {
        if (NetworkHelper.isNetworkAvailable(fragment.requireContext())) {
            (fragment.activity as? MainActivity)?.let {
                // This uses the same navigation as the channel branch of
                // ChannelOrPlaylistClickListener.
                NavigationHelper.navigateChannel(fragment.requireContext(), item.channelYoutubeId)
                it.binding.mainMotionLayout.transitionToEnd()
                // _binding is asserted non-null, so this throws once the player's binding has been
                // cleared.
                fragment._binding!!.playerMotionLayout.transitionToEnd()
            }
        }
    }
}
