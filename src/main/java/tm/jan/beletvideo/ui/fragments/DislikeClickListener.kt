/*
 * Sends a dislike rating for the player's video. If the video is currently liked, it unchecks the
 * fullscreen dislike toggle.
 */
package tm.jan.beletvideo.ui.fragments

import android.view.View

class DislikeClickListener(private val fragment: PlayerFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        // videoId is asserted non-null, so a click with no video throws.
        fragment.viewModel.rateByUser(fragment.requireActivity(), fragment.videoId!!, "dislike")
        if (fragment.viewModel.isLiked.value == true)
            fragment.playerBinding.fullscreenDislike.isChecked = false
    }
}
