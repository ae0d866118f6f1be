/*
 * Pull-to-refresh listener that passes each swipe on to the fragment's refreshSubs method.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class SubscriptionsFragmentLambda7(private val fragment: SubscriptionsFragment) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.refreshSubs()
    }

}
