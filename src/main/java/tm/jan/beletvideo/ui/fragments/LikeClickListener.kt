/*
 * Sends a like rating for the player's video. If the video is currently disliked, it unchecks the
 * fullscreen like toggle.
 */
package tm.jan.beletvideo.ui.fragments

import android.view.View

class LikeClickListener(private val fragment: PlayerFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        // A null videoId throws here.
        fragment.viewModel.rateByUser(fragment.requireActivity(), fragment.videoId!!, "like")
        if (fragment.viewModel.isDisliked.value == true)
            fragment.playerBinding.fullscreenLike.isChecked = false
    }
}
