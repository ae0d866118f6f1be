/*
 * Click listener that navigates to allSubsFragment through the fragment's own NavController, found
 * by findNavController.
 */
package tm.jan.beletvideo.ui.fragments

import android.view.View
import androidx.navigation.fragment.findNavController
import tm.jan.beletvideo.R

class SubscriptionsFragmentLambda3(private val fragment: SubscriptionsFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.findNavController().navigate(R.id.allSubsFragment)
    }
}
