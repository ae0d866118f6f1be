/*
 * On click, rechecks connectivity; with a network it swaps the no-internet view for the refresh
 * and progress views and reloads the library, otherwise it shows a long Snackbar.
 */
package tm.jan.beletvideo.ui.fragments

import android.view.View
import com.google.android.material.snackbar.Snackbar
import tm.jan.beletvideo.R
import tm.jan.beletvideo.ui.util.NetworkHelper

/**
 * OnClickListener for network retry button in [LibraryFragment]
 */
class LibraryFragmentLambda5(private val fragment: LibraryFragment) :
    View.OnClickListener {

    override fun onClick(view: View) {
        val context = fragment.requireContext()
        if (NetworkHelper.isNetworkAvailable(context)) {
            fragment._binding!!.noInternet.root.visibility = View.GONE
            fragment._binding!!.libraryRefresh.visibility = View.VISIBLE
            fragment._binding!!.libraryProgress.visibility = View.VISIBLE
            fragment.initializeLibrary()
        } else {
            Snackbar.make(
                fragment._binding!!.root,
                R.string.turnInternetOn,
                Snackbar.LENGTH_LONG
            ).apply {
                // Places the Snackbar above the activity's bottom navigation view rather than at
                // the bottom edge of the screen.
                anchorView = fragment.activity?.findViewById<View>(R.id.bottomNav)
            }.show()
        }
    }
}
