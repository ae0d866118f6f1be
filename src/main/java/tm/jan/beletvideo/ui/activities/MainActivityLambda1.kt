/*
 * Scrolls the screen currently shown in the navigation host to the top when the bound view is
 * clicked.
 */
package tm.jan.beletvideo.ui.activities

import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import tm.jan.beletvideo.R

class MainActivityLambda1(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment?

        activity.tryScrollToTop(navHost?.childFragmentManager?.fragments?.getOrNull(0)?.requireView() as? ViewGroup)
    }
}
