/*
 * Loads the stored search queries on the IO dispatcher. It shows them in the suggestions recycler
 * in the reverse of the DAO's order, or replaces the recycler with the empty-history view.
 */
package tm.jan.beletvideo.ui.fragments

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tm.jan.beletvideo.db.DatabaseHolder
import tm.jan.beletvideo.ui.activities.MainActivity
import tm.jan.beletvideo.ui.adapters.SearchHistoryAdapter

class SuggestionsFragmentShowHistoryClosure(
    private val fragment: SuggestionsFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val items = withContext(Dispatchers.IO) { DatabaseHolder.getDatabase().searchHistoryDao().getAll().map { it.query } }
        val activity = fragment.activity as MainActivity
        if (items.isNotEmpty() && activity.isSearchInitialized())
            // Reversed into a new mutable list, so a DAO order of a, b, c is shown as c, b, a.
            fragment._binding!!.suggestionsRecycler.adapter = SearchHistoryAdapter(items.reversed().toMutableList(), activity.searchView)
        else {
            fragment._binding!!.suggestionsRecycler.visibility = View.GONE
            fragment._binding!!.historyEmpty.visibility = View.VISIBLE
        }
    }
}
