/*
 * Retry click handler. With a network available it hides the no-internet view, shows the progress
 * indicator and rebuilds the feed through initializeFeed. Otherwise it shows a long snackbar
 * asking to turn internet on.
 */
package tm.jan.beletvideo.ui.fragments

import android.view.View
import com.google.android.material.snackbar.Snackbar
import tm.jan.beletvideo.R
import tm.jan.beletvideo.ui.util.NetworkHelper

class SubscriptionsFragmentLambda1(private val fragment: SubscriptionsFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        val context = fragment.requireContext()
        if (NetworkHelper.isNetworkAvailable(context)) {
            fragment.binding.noInternet.root.visibility = View.GONE
            fragment.binding.subProgress.visibility = View.VISIBLE
            fragment.initializeFeed()
        } else {
            // The snackbar is anchored to the activity's bottomNav view, and a null activity
            // leaves it unanchored.
            Snackbar.make(fragment.binding.root,R.string.turnInternetOn,Snackbar.LENGTH_LONG)
                .setAnchorView(fragment.activity?.findViewById(R.id.bottomNav))
                .show()
        }
    }
}
