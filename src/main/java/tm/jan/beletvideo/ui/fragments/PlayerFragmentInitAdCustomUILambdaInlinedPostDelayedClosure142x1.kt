package tm.jan.beletvideo.ui.fragments

/** Convenience class for delaying reset of the ad UI. */
class PlayerFragmentInitAdCustomUILambdaInlinedPostDelayedClosure142x1(private val fragment: PlayerFragment) : Runnable {
    override fun run() {
        fragment.resetAdController()
    }
}
