/*
 * Long-click listener that passes the same fixed number to onLongClip and returns true, which
 * consumes the event.
 */
package tm.jan.beletvideo.ui.activities

import android.view.View

class AboutActivityLambda9(val activity: AboutActivity) : View.OnLongClickListener {

    override fun onLongClick(view: View?): Boolean {
        activity.onLongClip("+000(000) 1-23-45")
        return true
    }
}
