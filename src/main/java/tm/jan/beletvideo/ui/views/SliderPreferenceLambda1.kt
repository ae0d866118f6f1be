/*
 * A click listener: for caseId 1, it treats target as an AboutActivity and opens a fixed link
 * through Utils.openLinkFromHref. Other ids do nothing.
 */
package tm.jan.beletvideo.ui.views

import android.view.View
import tm.jan.beletvideo.ui.activities.AboutActivity
import tm.jan.beletvideo.ui.util.Utils

class SliderPreferenceLambda1(val target: Any, val caseId: Int) : View.OnClickListener {

    // Shared listener; caseId selects which click action runs on target.
    override fun onClick(view: View?) {
        when (caseId) {
            1 -> {
                // Throws ClassCastException if target is not an AboutActivity.
                val activity = target as AboutActivity
                Utils.openLinkFromHref(activity, "https://links.example/helpdesk")
            }
        }
    }
}
