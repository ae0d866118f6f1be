package tm.jan.beletvideo.ui.fragments

import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tm.jan.beletvideo.AppStart
import tm.jan.beletvideo.R
import tm.jan.beletvideo.ui.activities.MainActivity

/** J1 and J2: the start reaches the home tab, which fills its genre chips and videos from the API. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    @Test
    fun startShowsTheHomeTabFilledFromTheApi() {
        val main = AppStart.launch() as MainActivity
        assertEquals(R.id.homeFragment, main.navController.currentDestination?.id)
        assertTrue(main.binding.toolbar.isShown && main.binding.bottomNav.isShown)
        val home = (main.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment)
            .childFragmentManager.fragments.first() as HomeFragment
        assertTrue(AppStart.idleUntil(main) { (home._binding?.recView?.adapter?.itemCount ?: 0) > 0 })
        assertTrue(home._binding!!.homeChips.childCount >= 5)
    }
}
