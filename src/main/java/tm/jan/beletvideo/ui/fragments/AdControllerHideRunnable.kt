package tm.jan.beletvideo.ui.fragments

/** Hides the ad controller a while after a tap showed it. */
class AdControllerHideRunnable(private val fragment: PlayerFragment) : Runnable {
    override fun run() {
        fragment.resetAdController()
    }
}
