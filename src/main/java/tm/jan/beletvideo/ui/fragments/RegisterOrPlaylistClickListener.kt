/*
 * Dispatches a click by classId. With 0, target is the player fragment and a RegisterDialog for
 * saving its video is shown. With any other value, target is a playlist epoxy model and its
 * playlist options are opened.
 */
package tm.jan.beletvideo.ui.fragments

import android.view.View

import tm.jan.beletvideo.R
import tm.jan.beletvideo.ui.dialogs.RegisterDialog
import tm.jan.beletvideo.ui.epoxy.BrowseEpoxyController

// classId = REGISTER - 0, PLAYLIST - 1

class RegisterOrPlaylistClickListener(
    private val target: Any,
    private val classId: Int
): View.OnClickListener {
    override fun onClick(v: View?) {
        when (classId) {
            0 -> {
                target as PlayerFragment
                val dialog = RegisterDialog(R.string.reg_save_video_title,
                    R.string.reg_save_video_desc, 6, target.videoId, null)

                // The dialog is shown only when no fragment with the same tag exists in the child
                // fragment manager, which prevents duplicates.
                target.childFragmentManager.findFragmentByTag(RegisterDialog::class.java.name) ?:
                run {
                    dialog.show((target as PlayerFragment).childFragmentManager, RegisterDialog::class.java.name)
                }
            }
            else -> {
                target as BrowseEpoxyController.PlaylistEpoxyModel
                val item = target.item
                // A null title becomes an empty string before the options are opened.
                target.setPlaylistOptions(item.youtubeId.toString(), item.title ?: "")
            }
        }
    }
}
