/*
 * Shows the stored search queries in the list it is given, changing that list as well. A tap on a
 * row puts the query in the search view and submits it; the delete button removes the query from
 * the list first and then from the database on the IO dispatcher.
 */
package tm.jan.beletvideo.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tm.jan.beletvideo.R
import tm.jan.beletvideo.databinding.SearchhistoryRowBinding
import tm.jan.beletvideo.db.DatabaseHolder
import tm.jan.beletvideo.db.item.SearchHistoryItem

/**
 * Lists the stored search queries: a tap searches the query again, the delete button removes it from the history.
 */
class SearchHistoryAdapter(
    private val historyList: MutableList<String>,
    private val searchView: SearchView
) : RecyclerView.Adapter<SearchHistoryViewHolder>() {

    override fun getItemCount() = historyList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHistoryViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = SearchhistoryRowBinding.bind(layoutInflater.inflate(R.layout.searchhistory_row, parent, false))
        return SearchHistoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SearchHistoryViewHolder, position: Int) {
        val historyQuery = historyList[position]
        holder.binding.apply {
            historyText.text = historyQuery

            deleteHistory.setOnClickListener {
                // Looks up the index by value, since earlier removals may have shifted the
                // position that was bound; with duplicate queries the first match is removed.
                val index = historyList.indexOf(historyQuery)
                // A query already removed by an earlier tap is ignored.
                if (index == -1) return@setOnClickListener
                historyList.removeAt(index)
                notifyItemRemoved(index)
                // The database delete runs after the list and the view have changed, off the main
                // thread, in a scope not tied to the screen.
                CoroutineScope(Dispatchers.IO).launch {
                    DatabaseHolder.database.searchHistoryDao().delete(SearchHistoryItem(historyQuery))
                }
            }

            rootView.setOnClickListener {
                // Passing true submits the query, which sends it to the search view's submit
                // listener.
                searchView.setQuery(historyQuery, true)
            }
        }
    }
}
