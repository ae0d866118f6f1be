/*
 * Dispatches a click by kind. 0 rates the fragment's video as disliked through the view model and
 * unchecks the like button if it was liked; this needs a non-null videoId and binding. Any other
 * value sends a back press to a RegisterActivity.
 */
package tm.jan.beletvideo.ui.fragments

import android.view.View

import tm.jan.beletvideo.ui.activities.RegisterActivity

class PlayerDislikeOrBackClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val fragment = target as PlayerFragment
                fragment.viewModel.rateByUser(fragment.requireActivity(), fragment.videoId!!, "dislike")
                if (fragment.viewModel.isLiked.value == true)
                    fragment._binding!!.relPlayerLikeButton.isChecked = false
            }
            else -> {
                val activity = target as RegisterActivity
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
