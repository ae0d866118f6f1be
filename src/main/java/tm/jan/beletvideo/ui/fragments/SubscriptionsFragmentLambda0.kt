/*
 * Click listener that opens the downloads destination through the hosting activity's
 * navController.
 */
package tm.jan.beletvideo.ui.fragments

import android.view.View
import tm.jan.beletvideo.R
import tm.jan.beletvideo.ui.activities.MainActivity

class SubscriptionsFragmentLambda0(private val fragment: SubscriptionsFragment) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // Requires the fragment to be attached to a MainActivity, otherwise the cast throws.
        val mainActivity = fragment.activity as MainActivity
        mainActivity.navController.navigate(R.id.downloadsFragment)
    }
}
