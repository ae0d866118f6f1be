/*
 * Drives the main activity's start into the home tab and checks its chips, shimmer and feed
 * against what the API returns for the same requests. The private helper walks the trending
 * endpoint page by page to build the expected id list. The second test compares that list with the
 * paging adapter's snapshot after scrolling, first for genre 0 and then for a clicked chip, whose
 * view id serves as the genre id.
 */
package tm.jan.beletvideo.ui.fragments

import android.view.View
import com.google.android.material.chip.Chip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tm.jan.beletvideo.AppStart
import tm.jan.beletvideo.R
import tm.jan.beletvideo.ui.activities.MainActivity

/** The start reaches the home tab, which fills its genre chips and videos from the API. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    /**
     * Reads at most ten pages of fifteen and stops at the first empty page. For example, 23 items
     * give pages of 15 and 8, then an empty third page ends the sequence with 23 ids in API order.
     * The sequence is lazy, so no request is made past that empty page.
     */
    private fun trendingIds(genreId: Int): List<String> = (1..10).asSequence()
        .map { AppStart.apiGet("v1/trending?genreId=$genreId&page=$it&limit=15").getJSONArray("content") }
        .takeWhile { it.length() > 0 }
        .flatMap { page -> (0 until page.length()).map { page.getJSONObject(it).getString("youtubeId") } }
        .toList()

    @Test
    fun startShowsTheHomeTabFilledFromTheApi() {
        val main = AppStart.launch() as MainActivity
        assertEquals(R.id.homeFragment, main.navController.currentDestination?.id)
        assertTrue(main.binding.toolbar.isShown && main.binding.bottomNav.isShown)
        val home = AppStart.shownFragment(main) as HomeFragment
        // A positive adapter count marks the end of loading. The binding is read through a
        // null-safe chain because it is null until the view exists.
        assertTrue(AppStart.idleUntil(main) { (home._binding?.recView?.adapter?.itemCount ?: 0) > 0 })
        val binding = home._binding!!
        assertTrue(binding.homeChips.childCount >= 5)
        assertEquals(View.GONE, binding.shimmerChips.visibility)
        assertEquals(View.VISIBLE, binding.explorer.visibility)
    }

    @Test
    fun scrollingLoadsEveryPageAndAChipReloadsWithItsGenre() {
        val main = AppStart.launch() as MainActivity
        val home = AppStart.shownFragment(main) as HomeFragment
        val all = trendingIds(0)
        // More than one page is required, so the scroll below must trigger at least one further
        // page load.
        assertTrue(all.size > 15)
        val ids = { home.contentsAdapter.snapshot().items.map { it.youtubeId } }
        assertTrue(AppStart.idleUntil(main) {
            // Each poll scrolls to the current last row, which makes the paging adapter ask for
            // the next page. The loop ends only when the snapshot equals every id in order.
            home._binding!!.recView.scrollToPosition(home.contentsAdapter.itemCount - 1)
            ids() == all
        })

        val chip = home._binding!!.homeChips.getChildAt(1) as Chip
        // The chip's view id is passed as the genre id, so the expected list comes from the same
        // endpoint filtered by that genre.
        val genre = trendingIds(chip.id)
        assertTrue(genre.isNotEmpty() && genre != all)
        chip.performClick()
        assertEquals(chip.id, home.checkedChip)
        assertTrue(AppStart.idleUntil(main) { ids() == genre })
    }
}
