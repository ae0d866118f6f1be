/*
 * Zero-argument callback that retries failed loads of the fragment's videosAdapter.
 */
package tm.jan.beletvideo.ui.fragments

class SubscriptionsFragmentLambda13(private val fragment: SubscriptionsFragment) : () -> Unit {
    override fun invoke() {
        fragment.videosAdapter.retry()
    }
}
