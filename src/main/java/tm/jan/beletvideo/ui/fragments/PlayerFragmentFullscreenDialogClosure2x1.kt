/*
 * Full-screen, title-less dialog that hosts the player; its back handling never dismisses the
 * dialog itself and leaves fullscreen only when auto-fullscreen is off.
 */
package tm.jan.beletvideo.ui.fragments

import android.app.Dialog
import android.content.Context
import tm.jan.beletvideo.ui.util.PlayerHelper

/** A [Dialog] implementation for making [PlayerFragment] fullscreen. */
class PlayerFragmentFullscreenDialogClosure2x1(
    private val fragment: PlayerFragment,
    context: Context
) : Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {

    /**
     * super is not called, so back never closes the dialog directly; it does nothing while the
     * fragment is detached.
     */
    override fun onBackPressed() {
        val activity = fragment.activity
        if (activity != null) {
            if (!PlayerHelper.autoFullscreenEnabled) {
                fragment.unsetFullscreen()
            }
        }
    }
}
