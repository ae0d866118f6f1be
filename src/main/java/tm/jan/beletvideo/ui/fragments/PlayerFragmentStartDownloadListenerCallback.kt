/*
 * Wraps startDownloadListener as a no-argument callback for passing to the download tracker.
 */
package tm.jan.beletvideo.ui.fragments

class PlayerFragmentStartDownloadListenerCallback(private val fragment: PlayerFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.startDownloadListener()
    }
}
