/*
 * Shows a short Snackbar over the player fragment's root view, naming the current caption track
 * through the captions_on format string.
 */
package tm.jan.beletvideo.ui.fragments

import com.google.android.material.snackbar.Snackbar

import tm.jan.beletvideo.R
import tm.jan.beletvideo.ui.util.PlayerHelper

class PlayerFragmentShowSelectedCaptionInlinedPostDelayedDefaultClosure(private val fragment: PlayerFragment) : Runnable {
    override fun run() {
        // Needs a live binding and an attached fragment when run, because a null binding and
        // requireContext both throw.
        Snackbar.make(
            fragment._binding!!.rootView,
            String.format(
                fragment.getString(R.string.captions_on),
                PlayerHelper.getCurrentCaptionTitle(
                    fragment.requireContext(),
                    fragment.exoPlayer,
                )
            ),
            Snackbar.LENGTH_SHORT
        ).show()
    }

}
