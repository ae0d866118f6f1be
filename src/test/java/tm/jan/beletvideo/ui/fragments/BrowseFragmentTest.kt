package tm.jan.beletvideo.ui.fragments

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tm.jan.beletvideo.AppStart
import tm.jan.beletvideo.R
import tm.jan.beletvideo.ui.activities.MainActivity

/** J3: the browse tab shows the API's sections, each a titled carousel, then the trending rows. */
@RunWith(RobolectricTestRunner::class)
class BrowseFragmentTest {
    @Test
    fun browseTabShowsTheVideoChannelAndPlaylistCarousels() {
        val main = AppStart.launch() as MainActivity
        main.binding.bottomNav.selectedItemId = R.id.browseFragment
        assertTrue(AppStart.idleUntil(main) { AppStart.shownFragment(main) is BrowseFragment })
        val browse = AppStart.shownFragment(main) as BrowseFragment
        val lists = AppStart.apiGet("v2/trending?genreId=0&page=1&limit=15").getJSONArray("horizontalLists")
        assertEquals(3, lists.length())
        assertTrue(AppStart.idleUntil(main) { browse.contentsAdapter.adapter.itemCount > 2 * lists.length() })

        val shown = AppStart.rowTexts(main, browse._binding!!.epoxyRecView, 2 * lists.length())
        for (i in 0 until lists.length()) {
            val list = lists.getJSONObject(i)
            val first = list.getJSONArray("content").getJSONObject(0)
            assertTrue(list.getString("title") in shown)
            assertTrue(first.getString("title") in shown)
        }
    }
}
