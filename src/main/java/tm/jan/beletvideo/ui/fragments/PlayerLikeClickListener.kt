/*
 * Rates the fragment's video as liked and unchecks the dislike button when the view model shows it
 * disliked; videoId must be non-null.
 */
package tm.jan.beletvideo.ui.fragments

import android.view.View

class PlayerLikeClickListener(private val fragment: PlayerFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.rateByUser(fragment.requireActivity(), fragment.videoId!!, "like")
        if (fragment.viewModel.isDisliked.value == true)
            fragment._binding!!.relPlayerDislikeButton.isChecked = false
    }
}
