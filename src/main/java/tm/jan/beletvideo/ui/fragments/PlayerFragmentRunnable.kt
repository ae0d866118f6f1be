/*
 * Runnable that exits player fullscreen or scrolls a list to its top, chosen by classId.
 */
package tm.jan.beletvideo.ui.fragments

import com.airbnb.epoxy.EpoxyRecyclerView

class PlayerFragmentRunnable(
    private val target: Any,
    private val classId: Int,
) : Runnable {

    override fun run() {
        // target must match the cast for classId, or run throws ClassCastException.
        when (classId) {
            0 -> (target as PlayerFragment).unsetFullscreen()
            else -> (target as EpoxyRecyclerView).scrollToPosition(0)
        }
    }
}
