/*
 * Holds one item view for PlaylistsXAdapter. Exactly one of the two bindings is set at creation,
 * and the adapter binds according to whichever is non-null.
 */
package tm.jan.beletvideo.ui.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import tm.jan.beletvideo.databinding.PlaylistFooterItemBinding
import tm.jan.beletvideo.databinding.PlaylistsRowXBinding

class PlaylistsXViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
    var playlistRowXBinding: PlaylistsRowXBinding? = null
    var playlistFooterBinding: PlaylistFooterItemBinding? = null
}
