/*
 * Plays the fragment's next video when invoked, ignoring any exception it throws.
 */
package tm.jan.beletvideo.ui.fragments

class PlayerFragmentPlayNextCallback(
    private val fragment: PlayerFragment,
) : () -> Unit {

    override fun invoke() {
        kotlin.runCatching {
            fragment.playNextVideo()
        }
    }
}
