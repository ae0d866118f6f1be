/*
 * Observer of SubsStatus values for the channel row. OK, DONE, LOADING and ERROR all stop the
 * pull-to-refresh spinner, and the shimmer placeholder is shown only while LOADING and hidden for
 * the other three.
 */
package tm.jan.beletvideo.ui.fragments

import android.view.View
import tm.jan.beletvideo.enums.SubsStatus

class SubscriptionsFragmentLambda5(private val fragment: SubscriptionsFragment) : (SubsStatus?) -> Unit {
    override fun invoke(status: SubsStatus?) {
        // Updates that arrive while the binding is null are ignored.
        fragment._binding?.let {
            when (status) {
                SubsStatus.OK, SubsStatus.DONE -> {
                    it.subRefresh.isRefreshing = false
                    it.shimmerChannels.visibility = View.GONE
                }
                SubsStatus.LOADING -> {
                    it.subRefresh.isRefreshing = false
                    it.shimmerChannels.visibility = View.VISIBLE
                }
                SubsStatus.ERROR -> {
                    it.subRefresh.isRefreshing = false
                    it.shimmerChannels.visibility = View.GONE

                }
                else -> {}
            }
        }

    }

}
