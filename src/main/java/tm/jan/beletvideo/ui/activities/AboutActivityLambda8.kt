/*
 * Click listener that passes a fixed phone number to Utils.getDial for the about screen.
 */
package tm.jan.beletvideo.ui.activities

import android.view.View
import tm.jan.beletvideo.ui.util.Utils

class AboutActivityLambda8(val activity: AboutActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        Utils.getDial(activity, "+000(000) 1-23-45")
    }
}
