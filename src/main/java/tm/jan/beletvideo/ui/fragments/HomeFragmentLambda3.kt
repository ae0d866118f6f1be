/*
 * Click listener that opens the downloads screen. The cast throws if the fragment is detached or
 * hosted by another activity.
 */
package tm.jan.beletvideo.ui.fragments

import android.view.View
import tm.jan.beletvideo.R
import tm.jan.beletvideo.ui.activities.MainActivity

class HomeFragmentLambda3(private val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        (fragment.activity as MainActivity).navController.navigate(R.id.downloadsFragment, null, null)
    }
}
