/*
 * Sets up a signed-in user's like and watch record through the API, then checks that the library
 * tab lists their titles. It also checks that the show-all button opens the watch history showing
 * the history endpoint's first title. Expected titles are read back from the API after the setup
 * calls, so the assertions follow whatever order the API returns.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tm.jan.beletvideo.AppStart
import tm.jan.beletvideo.R
import tm.jan.beletvideo.SignedInUser
import tm.jan.beletvideo.ui.activities.MainActivity

/** The library tab shows the signed-in user's `v1/feed/library`; "show all" opens the history (`v1/feed/history`). */
@RunWith(RobolectricTestRunner::class)
class LibraryFragmentTest {
    @Test
    fun libraryTabShowsHistoryAndLikedAndOpensTheHistory() {
        val main = AppStart.launch() as MainActivity
        val user = SignedInUser()
        // The like puts a video in the liked list and the paused watch-time report puts another in
        // the history. Both library lists read below therefore have a first item.
        user.call("POST", "v1/videos/bvVid0000001/reaction?action=like")
        user.call("GET", "v1/videos/bvVid0000002/watchTime?state=paused&st=0&et=5")
        val library = user.call("GET", "v1/feed/library")
        val watched = library.getJSONArray("history").getJSONObject(0).getString("title")
        val liked = library.getJSONArray("liked").getJSONObject(0).getString("title")

        main.binding.bottomNav.selectedItemId = R.id.libraryFragment
        assertTrue(AppStart.idleUntil(main) { AppStart.shownFragment(main) is LibraryFragment })
        val fragment = AppStart.shownFragment(main) as LibraryFragment
        val binding = fragment._binding!!
        // Only the liked list is waited on. The history list's first row is read right after
        // through rowTexts.
        assertTrue(AppStart.idleUntil(main) { (binding.likedRecView.adapter?.itemCount ?: 0) > 0 })
        assertTrue(watched in AppStart.rowTexts(main, binding.historyRecView, 1))
        assertTrue(liked in AppStart.rowTexts(main, binding.likedRecView, 1))

        binding.showAllButton.performClick()
        assertTrue(AppStart.idleUntil(main) { AppStart.shownFragment(main) is WatchHistoryFragment })
        val history = AppStart.shownFragment(main).requireView().findViewById<RecyclerView>(R.id.watchHistoryRecView)
        // The expected title is the first item of the history endpoint's first page of fifteen.
        val first = user.call("GET", "v1/feed/history?page=1&limit=15").getJSONArray("content").getJSONObject(0).getString("title")
        assertTrue(AppStart.idleUntil(main) { (history.adapter?.itemCount ?: 0) > 0 })
        // Visible texts are trimmed before comparing, so surrounding whitespace in a row's text
        // does not break the match.
        assertTrue(AppStart.idleUntil(main) { AppStart.visibleTexts(history).any { it.trim() == first } })
    }
}
