/*
 * Shared view holder for content rows, with one nullable binding slot for each of three row
 * layouts.
 */
package tm.jan.beletvideo.ui.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import tm.jan.beletvideo.databinding.TrendingRowBinding
import tm.jan.beletvideo.databinding.VideoRowBinding
import tm.jan.beletvideo.databinding.VideoRowChannelBinding

class ContentsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * All three slots start null, so whoever builds the holder must set the one that matches its
     * layout, and readers must null-check.
     */
    var trendingRowBinding: TrendingRowBinding? = null
    var videoRowBinding: VideoRowBinding? = null
    var videoRowChannelBinding: VideoRowChannelBinding? = null
}
