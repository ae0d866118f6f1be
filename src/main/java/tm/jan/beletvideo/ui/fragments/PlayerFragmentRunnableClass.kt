/*
 * Runnable that syncs queue buttons on the given PlayerFragment when run.
 */
package tm.jan.beletvideo.ui.fragments

class PlayerFragmentRunnableClass(private val fragment: PlayerFragment) : Runnable {
    override fun run() {
        fragment.syncQueueButtons()
    }
}
