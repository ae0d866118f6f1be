/*
 * Handles a long press on a video carousel item by passing its item to setVideoOptions and
 * consuming the press.
 */
package tm.jan.beletvideo.ui.epoxy

import android.view.View

class BrowseEpoxyControllerVideoXEpoxyModelLambda1(private val model: BrowseEpoxyController.VideoXEpoxyModel) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        model.setVideoOptions(model.item)
        return true
    }
}
