/*
 * Opens the explorer from the home tab and waits for the ExploreFragment's adapter. It then
 * rebuilds a map from genre title to channel ids out of the adapter's items and compares it with
 * the channel guide from the API. The adapter's items form one flat list: each GenreItem starts a
 * genre, and the ChannelExpo items after it belong to that genre. Channels held per genre title in
 * restOfUs are added at the end, so the comparison covers every channel and its order within each
 * genre.
 */
package tm.jan.beletvideo.ui.fragments

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tm.jan.beletvideo.AppStart
import tm.jan.beletvideo.R
import tm.jan.beletvideo.ui.activities.MainActivity
import tm.jan.beletvideo.ui.adapters.ExploreAdapter
import tm.jan.beletvideo.ui.stateModel.ChannelExpo
import tm.jan.beletvideo.ui.stateModel.GenreItem

/** The home tab's explorer opens the channel guide, its channels listed under their genres. */
@RunWith(RobolectricTestRunner::class)
class ExploreFragmentTest {
    @Test
    fun explorerListsTheChannelsByGenre() {
        val main = AppStart.launch() as MainActivity
        val home = AppStart.shownFragment(main) as HomeFragment
        assertTrue(AppStart.idleUntil(main) { home._binding!!.explorer.isShown })
        home._binding!!.explorer.performClick()
        assertTrue(AppStart.idleUntil(main) { AppStart.shownFragment(main) is ExploreFragment })
        val explore = AppStart.shownFragment(main) as ExploreFragment
        val recView = explore.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.explore_rec_view)
        assertTrue(AppStart.idleUntil(main) { recView.adapter != null })

        val guide = AppStart.apiGet("v1/channels/guide").getJSONArray("content")
        val expected = (0 until guide.length()).map { guide.getJSONObject(it) }.associate { genre ->
            val channels = genre.getJSONArray("channels")
            genre.getString("genreTitle") to (0 until channels.length()).map { channels.getJSONObject(it).getString("youtubeId") }
        }
        val listed = mutableMapOf<String, MutableList<String>>()
        // Holds the genre currently being read; getValue throws if a channel appears before any
        // genre title.
        var genre = ""
        for (item in (recView.adapter as ExploreAdapter).items) when (item) {
            is GenreItem -> genre = item.genreTitle!!.also { listed[it] = mutableListOf() }
            is ChannelExpo -> listed.getValue(genre) += item.youtubeId!!
        }
        // Channels in restOfUs go after the listed ones; a genre with no entry there adds nothing.
        listed.forEach { (title, ids) -> ids += (recView.adapter as ExploreAdapter).restOfUs[title].orEmpty().map { it.youtubeId!! } }
        // Map equality compares titles and each ordered id list; genres sharing a title would
        // merge into one key in associate.
        assertEquals(expected, listed)
    }
}
