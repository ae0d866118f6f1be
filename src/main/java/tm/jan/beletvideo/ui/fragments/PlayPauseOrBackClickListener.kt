/*
 * Dispatches a click by kind. 0 toggles play or pause on a PlayerFragment's player, and any other
 * value sends a back press to a ScannerActivity. The target must be of the matching type or the
 * cast throws.
 */
package tm.jan.beletvideo.ui.fragments

import android.view.View

import tm.jan.beletvideo.ui.activities.ScannerActivity
import tm.jan.beletvideo.ui.extensions.togglePlayPauseState

class PlayPauseOrBackClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val fragment = target as PlayerFragment
                // exoPlayer is lateinit and may not be set up yet
                val exoPlayer = try {
                    fragment.exoPlayer
                } catch (e: UninitializedPropertyAccessException) {
                    null
                }
                // With no player yet, the tap has no effect.
                exoPlayer?.togglePlayPauseState()
            }
            else -> (target as ScannerActivity).onBackPressedDispatcher.onBackPressed()
        }
    }
}
