/*
 * Click listener that reloads the given adapter's paged data from scratch through refresh, not
 * only failed loads.
 */
package tm.jan.beletvideo.ui.fragments

import android.view.View
import tm.jan.beletvideo.ui.adapters.ContentsAdapter

class SubscriptionsFragmentLambda12(private val adapter: ContentsAdapter) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.refresh()
    }
}
