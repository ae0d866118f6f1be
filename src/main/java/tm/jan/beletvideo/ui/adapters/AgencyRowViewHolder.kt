/*
 * Wraps an agency_row binding and uses its root as the item view.
 */
package tm.jan.beletvideo.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import tm.jan.beletvideo.databinding.AgencyRowBinding

class AgencyRowViewHolder(val binding: AgencyRowBinding) :
    RecyclerView.ViewHolder(binding.rootView)
