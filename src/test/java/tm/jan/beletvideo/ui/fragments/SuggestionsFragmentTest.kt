/*
 * Expands the toolbar search so SuggestionsFragment opens with an empty history, then types part
 * of a trending title and expects the suggestion rows to match the API in order. Tapping the first
 * row must navigate to search results and leave exactly that suggestion in the history table.
 */
package tm.jan.beletvideo.ui.fragments

import java.net.URLEncoder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tm.jan.beletvideo.AppStart
import tm.jan.beletvideo.R
import tm.jan.beletvideo.db.DatabaseHolder
import tm.jan.beletvideo.ui.activities.MainActivity

/** The toolbar search shows the API's suggestions for what is typed; a tapped suggestion is searched and kept in the history. */
@RunWith(RobolectricTestRunner::class)
class SuggestionsFragmentTest {
    @Test
    fun typedQueryShowsSuggestionsAndASubmittedOneLandsInHistory() {
        runBlocking { DatabaseHolder.database.searchHistoryDao().deleteAll() } // the database outlives other tests' searches
        val main = AppStart.launch() as MainActivity
        main.binding.toolbar.menu.findItem(R.id.action_search).expandActionView()
        assertTrue(AppStart.idleUntil(main) { AppStart.shownFragment(main) is SuggestionsFragment })
        val fragment = AppStart.shownFragment(main) as SuggestionsFragment
        assertTrue(AppStart.idleUntil(main) { fragment._binding!!.historyEmpty.isShown })

        // Three characters of a real trending title give a query the API has suggestions for,
        // which the non-empty check then confirms.
        val query = AppStart.apiGet("v1/trending?page=1&limit=1").getJSONArray("content").getJSONObject(0).getString("title").take(3)
        val content = AppStart.apiGet("v1/suggestions?searchQuery=" + URLEncoder.encode(query, "UTF-8")).getJSONArray("content")
        val expected = (0 until content.length()).map { content.getString(it) }
        assertTrue(expected.isNotEmpty())
        // Passing false sets the text without submitting, so only suggestions load.
        main.searchView.setQuery(query, false)
        val list = fragment._binding!!.suggestionsRecycler
        assertTrue(AppStart.idleUntil(main) { list.adapter?.itemCount == expected.size })
        assertEquals(expected, AppStart.rowTexts(main, list, expected.size))

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(AppStart.idleUntil(main) { main.navController.currentDestination?.id == R.id.searchResultFragment })
        assertTrue(AppStart.idleUntil(main) {
            // History was cleared at the start, so it must now hold only the tapped suggestion.
            runBlocking { DatabaseHolder.database.searchHistoryDao().getAll() }.map { it.query } == listOf(expected.first())
        })
    }
}
