/*
 * Answers a like tap by unchecking the like button and showing a RegisterDialog built with the
 * like title and description for the current video.
 */
package tm.jan.beletvideo.ui.fragments

import android.view.View

import tm.jan.beletvideo.R
import tm.jan.beletvideo.ui.dialogs.RegisterDialog

class LikeButtonClickListener(private val fragment: PlayerFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        fragment._binding!!.relPlayerLikeButton.isChecked = false
        val dialog = RegisterDialog(R.string.reg_like_title,
            R.string.reg_like_dislike_desc, 6, fragment.videoId, null)
        // The dialog is shown only when no fragment with its tag is already in the child fragment
        // manager, so repeated taps do not stack dialogs.
        fragment.childFragmentManager.findFragmentByTag(RegisterDialog::class.java.name) ?:
        run {
            dialog.show(fragment.childFragmentManager, RegisterDialog::class.java.name)
        }
    }
}
