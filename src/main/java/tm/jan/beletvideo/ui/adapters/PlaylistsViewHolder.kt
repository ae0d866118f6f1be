/*
 * Keeps a playlists row's generated binding, whose root serves as the item view.
 */
package tm.jan.beletvideo.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import tm.jan.beletvideo.databinding.PlaylistsRowBinding

class PlaylistsViewHolder(val binding: PlaylistsRowBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Lets callers destructure the holder, as in val (binding) = holder, to get the binding
     * directly.
     */
    operator fun component1() = binding
}
