/*
 * Click listener whose action depends on type: for a player fragment it clears the dislike button
 * and offers a registration dialog, and for a browse video model it opens that item's channel.
 */
package tm.jan.beletvideo.ui.fragments

import android.view.View
import androidx.fragment.app.DialogFragment
import tm.jan.beletvideo.R
import tm.jan.beletvideo.ui.dialogs.RegisterDialog
import tm.jan.beletvideo.ui.epoxy.BrowseEpoxyController
import tm.jan.beletvideo.ui.util.NavigationHelper

/**
 * Type 0 needs element to be a PlayerFragment and any other type needs a VideoEpoxyModel, or the
 * cast fails on click.
 */
class PlayerFragmentExternalSyntheticLambda40(private val element: Any, private val type: Int): View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val f = element as PlayerFragment
                // _binding must be non-null here, or the click throws.
                f._binding!!.relPlayerDislikeButton.isChecked = false
                val dialog: DialogFragment =
                    RegisterDialog(
                        R.string.reg_dislike_title,
                        R.string.reg_like_dislike_desc,
                        6,
                        f.videoId,
                        null
                    )
                // The tag lookup stops repeated clicks from stacking copies of the dialog.
                if (f.childFragmentManager.findFragmentByTag(RegisterDialog::class.java.name) == null)
                    dialog.show(f.childFragmentManager, RegisterDialog::class.java.name)
            }
            else -> {
                val e = element as BrowseEpoxyController.VideoEpoxyModel
                NavigationHelper.navigateChannel(e.activity, e.item.channelYoutubeId)
            }
        }
    }
}
