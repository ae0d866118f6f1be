/*
 * Smoothly scrolls the player's scroll view back to x 0 and to a fixed y offset, chosen by the
 * title's line count.
 */
package tm.jan.beletvideo.ui.fragments

import tm.jan.beletvideo.ui.extensions.dpToPx

class PlayerFragmentScrollRunnable(
    private val fragment: PlayerFragment,
) : Runnable {

    override fun run() {
        // Throws if the binding is null when this runs.
        fragment._binding!!.apply {
            val end: Int
            // A title of two or more lines moves the target from 142dp to 158dp.
            if (playerTitle.lineCount > 1){
                end = dpToPx(158f)
            } else {
                end = dpToPx(142f)
            }
            // smoothScrollBy takes deltas, so the current offsets are subtracted.
            playerScrollView.smoothScrollBy(0 - playerScrollView.scrollX, end - playerScrollView.scrollY)
        }
    }
}
