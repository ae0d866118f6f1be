/*
 * Takes a fragment result with a "subscribeTask" flag and reapplies the subscribe button for the
 * video's channel, along with the stored subscriber count. Later subscription changes are passed
 * to PlayerFragmentSubscribedCallback.
 */
package tm.jan.beletvideo.ui.fragments

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import tm.jan.beletvideo.ui.extensions.setupSubscription

class PlayerFragmentSubscribeResultListener(
    private val fragment: PlayerFragment,
    private val subCount: Long?,
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Throws if the fragment's binding is already null.
        fragment._binding!!.apply {
            // A missing key reads as false.
            val subscribeTask = result.getBoolean("subscribeTask")
            playerSubscribe.setupSubscription(
                fragment.requireActivity(),
                fragment.video.channelYoutubeId,
                playerChannelSubCount,
                subCount,
                subscribeTask,
                showSubscribed = true,
                onSubChanged = PlayerFragmentSubscribedCallback(fragment)
            )
        }
    }
}
