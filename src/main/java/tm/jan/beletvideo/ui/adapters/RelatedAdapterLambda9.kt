/*
 * A click listener bound to one related item, handing the adapter's activity and that item's
 * channel id to NavigationHelper.navigateChannel.
 */
package tm.jan.beletvideo.ui.adapters

import android.view.View
import tm.jan.beletvideo.api.model.TrendingItem
import tm.jan.beletvideo.ui.util.NavigationHelper

// Opens the channel of the clicked related video.
class RelatedAdapterLambda9(
    private val adapter: RelatedAdapter,
    private val item: TrendingItem,
) : View.OnClickListener {
    /**
     * The clicked view is ignored; the target comes only from the item given at construction.
     */
    override fun onClick(view: View) {
        NavigationHelper.navigateChannel(
            adapter.activity,
            item.channelYoutubeId.toString()
        )
    }
}
