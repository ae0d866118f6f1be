/*
 * Navigates the hosting MainActivity's nav controller to the explore screen with no arguments or
 * options; the fragment's activity must be a MainActivity.
 */
package tm.jan.beletvideo.ui.fragments

import android.view.View
import tm.jan.beletvideo.R
import tm.jan.beletvideo.ui.activities.MainActivity

class ExploreClickListener(private val fragment: BrowseFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        (fragment.activity as MainActivity).navController.navigate(
            R.id.exploreFragment,
            null,
            null
        )
    }

}
