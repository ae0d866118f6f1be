package tm.jan.beletvideo.ui.fragments

/** After the related filter changed, brings the new list's start into view. */
class PlayerFragmentFetchRelatedVideosLambda0Closure1x1(private val fragment: PlayerFragment) : Runnable {
    override fun run() {
        val binding = fragment._binding ?: return
        binding.playerScrollView.smoothScrollTo(0, binding.relatedRecView.top)
    }
}
