/*
 * Callback that takes the mini-player flag: it records the flag, updates scrubbing and the played
 * color on the time bar, then refreshes the error, restriction and ad views, each only while that
 * state is active.
 */
package tm.jan.beletvideo.ui.fragments

import kotlin.jvm.functions.Function1

class PlayerFragmentExternalSyntheticLambda5(private val element: PlayerFragment): Function1<Boolean, Unit> {

    override fun invoke(isMini: Boolean) {
        val f = element
        f.isMiniPlayer = isMini == true
        f._binding?.apply {
            // Once _binding exists, exoPlayer must not be null here.
            youtubeTimeBar.disableScrubbing(isMini == true, f.isPlayerLocked == true, f.exoPlayer!!.isPlayingAd)
            if (f.isDarkTheme) youtubeTimeBar.setPlayedColor(f.exoPlayer!!.isPlayingAd, isMini != true && !player.isControllerFullyVisible)
        }
        if (f.isPlayerError) f.setErrorIcons(isMini == true)
        if (f.isRestricted) f.setRestriction(isMini == true)
        if (f.exoPlayer?.isPlayingAd == true) f.setAdUI(isMini == true)
    }
}
