/*
 * Retry callback that calls retry on the contents adapter. It throws
 * UninitializedPropertyAccessException while the adapter is still null.
 */
package tm.jan.beletvideo.ui.fragments

class HomeFragmentLambda5(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        val contentsAdapter = fragment.contentsAdapter
            ?: throw UninitializedPropertyAccessException("lateinit property contentsAdapter has not been initialized")
        contentsAdapter.retry()
    }
}
