/*
 * Holds the binding of one search suggestion row for SearchSuggestionsAdapter.
 */
package tm.jan.beletvideo.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import tm.jan.beletvideo.databinding.SearchsuggestionRowBinding

class SearchSuggestionsViewHolder(val binding: SearchsuggestionRowBinding) :
    RecyclerView.ViewHolder(binding.rootView)
