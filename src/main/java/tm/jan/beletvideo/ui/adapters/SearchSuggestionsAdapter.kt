/*
 * Binds each suggestion string to one row. The row shows the text, and both the row and its arrow
 * hand that suggestion to the SearchView.
 */
package tm.jan.beletvideo.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import tm.jan.beletvideo.R
import tm.jan.beletvideo.databinding.SearchsuggestionRowBinding

/**
 * Lists the suggestions for the typed query: a tap searches the suggestion, the arrow puts it into the search field.
 */
class SearchSuggestionsAdapter(
    private val suggestionsList: List<String>,
    private val searchView: SearchView
) : RecyclerView.Adapter<SearchSuggestionsViewHolder>() {

    override fun getItemCount() = suggestionsList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchSuggestionsViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Inflated against the parent but not attached to it, so the RecyclerView can add the row
        // itself.
        val binding = SearchsuggestionRowBinding.bind(layoutInflater.inflate(R.layout.searchsuggestion_row, parent, false))
        return SearchSuggestionsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SearchSuggestionsViewHolder, position: Int) {
        val suggestion = suggestionsList[position]
        holder.binding.apply {
            suggestionText.text = suggestion

            rootView.setOnClickListener {
                // true also submits the query, which fires the SearchView's query-submit listener.
                searchView.setQuery(suggestion, true)
            }

            arrow.setOnClickListener {
                // false only fills the field, so the user can edit the text before submitting it.
                searchView.setQuery(suggestion, false)
            }
        }
    }
}
