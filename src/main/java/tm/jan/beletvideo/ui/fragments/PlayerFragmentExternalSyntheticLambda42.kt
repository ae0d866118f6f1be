/*
 * Click listener for the fullscreen dislike control: it unchecks that control and shows a
 * registration dialog in the fragment's child manager, unless one with the same tag is already
 * showing.
 */
package tm.jan.beletvideo.ui.fragments

import android.view.View
import androidx.fragment.app.DialogFragment
import tm.jan.beletvideo.R
import tm.jan.beletvideo.ui.dialogs.RegisterDialog

class PlayerFragmentExternalSyntheticLambda42(private val element: PlayerFragment): View.OnClickListener {

    override fun onClick(view: View?) {
        val f = element
        f.playerBinding.fullscreenDislike.isChecked = false
        val dialog: DialogFragment = RegisterDialog(R.string.reg_dislike_title, R.string.reg_like_dislike_desc, 6, f.videoId, null)
        // The class name is the tag for both the lookup and the show.
        if (f.childFragmentManager.findFragmentByTag(RegisterDialog::class.java.name) == null)
            dialog.show(f.childFragmentManager, RegisterDialog::class.java.name)
    }
}
