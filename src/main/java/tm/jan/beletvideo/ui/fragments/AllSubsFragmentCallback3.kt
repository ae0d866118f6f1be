package tm.jan.beletvideo.ui.fragments

import androidx.core.view.isVisible

/** The quality dialog closed without a download: the download button's indicator goes away. */
class AllSubsFragmentCallback3(private val fragment: PlayerFragment) : () -> Unit {
    override fun invoke() {
        fragment._binding?.downloadIndicator?.isVisible = false
    }
}
