/*
 * Zero-argument callback that retries failed loads of the fragment's contentsAdapter.
 */
package tm.jan.beletvideo.ui.fragments

class SubscriptionsFragmentLambda10(private val fragment: SubscriptionsFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.contentsAdapter.retry()
    }

}
