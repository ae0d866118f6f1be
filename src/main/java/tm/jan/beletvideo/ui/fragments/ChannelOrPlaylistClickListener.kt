/*
 * Opens a channel screen on click, from a source chosen by classId. With 0, target is the player
 * fragment and its current video's channel is used. With any other value, target is a playlist
 * epoxy model and its item's channel is used.
 */
package tm.jan.beletvideo.ui.fragments

import android.view.View

import tm.jan.beletvideo.ui.activities.MainActivity
import tm.jan.beletvideo.ui.epoxy.BrowseEpoxyController
import tm.jan.beletvideo.ui.util.NavigationHelper

// classId = CHANNEL - 0, PLAYLIST - 1

class ChannelOrPlaylistClickListener(
    private val target: Any,
    private val classId: Int
): View.OnClickListener {
    override fun onClick(v: View?) {
        when (classId) {
            0 -> {
                target as PlayerFragment
                // Nothing happens when no video is set or the host activity is not a MainActivity.
                if (target.video != null) {
                    (target.activity as? MainActivity)?.let {
                        NavigationHelper.navigateChannel(target.requireContext(), target.video.channelYoutubeId)
                        // After navigating, the main and player motion layouts are both run to
                        // their end state.
                        it.binding.mainMotionLayout.transitionToEnd()
                        target._binding!!.playerMotionLayout.transitionToEnd()
                    }
                }
            }
            else -> {
                target as BrowseEpoxyController.PlaylistEpoxyModel
                // This branch navigates only and leaves the motion layouts untouched.
                NavigationHelper.navigateChannel(target.activity, target.item.channelYoutubeId)
            }
        }
    }
}
