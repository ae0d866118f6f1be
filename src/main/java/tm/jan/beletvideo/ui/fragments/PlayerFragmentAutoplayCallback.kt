/*
 * Hides the autoplay countdown and turns the player's built-in controls back on when invoked.
 */
package tm.jan.beletvideo.ui.fragments

import android.view.View
import tm.jan.beletvideo.databinding.FragmentPlayerBinding

class PlayerFragmentAutoplayCallback(
    private val fragment: PlayerFragment,
    private val binding: FragmentPlayerBinding,
) : () -> Unit {

    override fun invoke() {
        // Any exception thrown while touching the views is caught and dropped.
        kotlin.runCatching {
            binding.apply {
                autoplayCountdown.visibility = View.GONE
                player.useController = true
            }
        }
    }
}
