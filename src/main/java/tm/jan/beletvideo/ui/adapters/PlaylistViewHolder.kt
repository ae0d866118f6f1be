/*
 * Keeps a video row's generated binding for an adapter, using its root as the item view.
 */
package tm.jan.beletvideo.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import tm.jan.beletvideo.databinding.VideoRowBinding

class PlaylistViewHolder(val binding: VideoRowBinding) :
    RecyclerView.ViewHolder(binding.root)
