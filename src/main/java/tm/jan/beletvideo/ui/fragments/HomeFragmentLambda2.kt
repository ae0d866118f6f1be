/*
 * Retry handler that checks the network first. When online, it hides the no-internet view,
 * re-enables pull-to-refresh, shows the app bar and reloads genres, tabs and paged content. When
 * offline, it shows a short snackbar above the bottom navigation.
 */
package tm.jan.beletvideo.ui.fragments

import android.view.View
import com.google.android.material.snackbar.Snackbar
import tm.jan.beletvideo.R
import tm.jan.beletvideo.ui.util.NetworkHelper

/** Retry button of the no-internet view. */
class HomeFragmentLambda2(private val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        if (NetworkHelper.isNetworkAvailable(fragment.requireContext())) {
            // The !! throws if the fragment's view binding has been cleared.
            fragment._binding!!.noInternet.root.visibility = View.GONE
            fragment._binding!!.homeRefresh.isEnabled = true
            fragment._binding!!.appbarHome.visibility = View.VISIBLE
            fragment.viewModel.fetchTrendingGenres()
            fragment.refreshTabs()
            // A null adapter simply skips the paged reload.
            fragment.contentsAdapter?.refresh()
        } else {
            val snackbar = Snackbar.make(fragment._binding!!.root, R.string.turnInternetOn, Snackbar.LENGTH_SHORT)
            snackbar.setAnchorView(fragment.activity?.findViewById<View>(R.id.bottomNav))
            snackbar.show()
        }
    }
}
