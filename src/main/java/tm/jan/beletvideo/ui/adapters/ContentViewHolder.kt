/*
 * Holds three nullable, mutable bindings, one per row layout, and all start null, so code using a
 * holder must assign and null-check the one it expects.
 */
package tm.jan.beletvideo.ui.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tm.jan.beletvideo.databinding.ChannelRowBinding
import tm.jan.beletvideo.databinding.PlaylistsRowYBinding
import tm.jan.beletvideo.databinding.TrendingRowBinding

class ContentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var trendingRowBinding: TrendingRowBinding? = null
    var channelRowBinding: ChannelRowBinding? = null
    var playlistRowBinding: PlaylistsRowYBinding? = null
}
