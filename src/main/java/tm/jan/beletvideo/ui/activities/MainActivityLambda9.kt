/*
 * Player-fragment action that pauses the ExoPlayer and always returns true.
 */
package tm.jan.beletvideo.ui.activities

import tm.jan.beletvideo.ui.fragments.PlayerFragment

class MainActivityLambda9 : (PlayerFragment) -> Boolean {
    override operator fun invoke(fragment: PlayerFragment): Boolean {
        fragment.exoPlayer.pause()

        return true
    }
}
