/*
 * Keeps the time bar in step with controller visibility. In dark theme outside the mini player it
 * updates the played color from the ad state and whether the controls are gone.
 */
package tm.jan.beletvideo.ui.fragments

import android.view.View
import androidx.media3.ui.PlayerView

class PlayerFragmentControllerVisibilityListener(private val fragment: PlayerFragment) : PlayerView.ControllerVisibilityListener {
    override fun onVisibilityChanged(visibility: Int) {
        if ((fragment.isDarkTheme && !fragment.isMiniPlayer)) fragment._binding?.youtubeTimeBar?.setPlayedColor(
            fragment.exoPlayer.isPlayingAd,
            visibility == View.GONE
        )
        // Visibility 0 is View.VISIBLE; any other value, or a locked player, hides the scrubber.
        if (visibility == 0 && !fragment.isPlayerLocked) fragment._binding?.youtubeTimeBar?.showScrubber() else fragment._binding?.youtubeTimeBar?.hideScrubber()
    }
}
