/*
 * Holds the view binding of one slider label item for an adapter to fill.
 */
package tm.jan.beletvideo.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import tm.jan.beletvideo.databinding.SliderLabelItemBinding

class SliderLabelViewHolder(val binding: SliderLabelItemBinding) : RecyclerView.ViewHolder(binding.root)
