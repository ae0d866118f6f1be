/*
 * Runnable whose only action is pausing the owner fragment's ExoPlayer.
 */
package tm.jan.beletvideo.ui.fragments

class PlayerFragmentPlayerListenerOnPlaybackStateChangedInlinedRunnableClosure1x1(val owner: PlayerFragment) : Runnable {
    override fun run() {
        owner.exoPlayer.pause()
    }
}
