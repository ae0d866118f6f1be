/*
 * Handles a click on a channel row by opening the channel for the item's youtubeId through
 * NavigationHelper, using the model's activity.
 */
package tm.jan.beletvideo.ui.epoxy

import android.view.View
import tm.jan.beletvideo.ui.util.NavigationHelper

class BrowseEpoxyControllerChannelEpoxyModelLambda0(private val model: BrowseEpoxyController.ChannelEpoxyModel) : View.OnClickListener {
    override fun onClick(v: View) {
        val youtubeId = model.item.youtubeId
        NavigationHelper.navigateChannel(model.activity, youtubeId)
    }
}
