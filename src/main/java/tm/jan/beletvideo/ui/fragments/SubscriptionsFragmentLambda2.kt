/*
 * Click listener that starts RegisterActivity from the subscriptions fragment.
 */
package tm.jan.beletvideo.ui.fragments

import android.content.Intent
import android.view.View
import tm.jan.beletvideo.ui.activities.RegisterActivity

class SubscriptionsFragmentLambda2(private val fragment: SubscriptionsFragment) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        val i = Intent(fragment.requireContext(), RegisterActivity::class.java)
        // Passes the launching screen as the fromFragment extra, with the value subscriptions.
        i.putExtra("fromFragment","subscriptions")
        fragment.startActivity(i)
    }

}
