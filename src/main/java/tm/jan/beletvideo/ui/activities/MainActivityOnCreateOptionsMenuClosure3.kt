/*
 * Reacts to the search action item expanding and collapsing in the main activity's options menu.
 * Expanding clears the query and opens suggestions unless search results are already showing, and
 * it hides the settings and notifications items. Collapsing either minimizes the player or goes
 * back from a non-tab screen. It then shows or hides those two items depending on whether a search
 * is still in progress.
 */
package tm.jan.beletvideo.ui.activities

import android.view.Menu
import android.view.MenuItem
import android.view.MenuItem.SHOW_AS_ACTION_ALWAYS
import android.view.MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW
import android.view.MenuItem.SHOW_AS_ACTION_NEVER

import androidx.core.view.get
import androidx.core.view.size

import timber.log.Timber

import tm.jan.beletvideo.R

class MainActivityOnCreateOptionsMenuClosure3(
    menu: Menu,
    private val activity: MainActivity
): MenuItem.OnActionExpandListener {
    /**
     * Both items are looked up once from the menu passed in, so the listener must be built after
     * that menu is inflated.
     */
    private val noteItem: MenuItem = menu.findItem(R.id.action_notifications)
    private val settingsItem: MenuItem = menu.findItem(R.id.action_settings)

    override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
        with(activity) {
            // At motion progress exactly 0, collapsing only tries to minimize the player and skips
            // the navigation branch.
            if (binding.mainMotionLayout.progress == 0f) {

                // Ignore failures while minimizing the player
                try {
                    minimizePlayer()
                }
                catch (_: Throwable) {}
            }

            else {
                val bottomNav = binding.bottomNav
                val menu = bottomNav.menu

                // Stay put when the current destination is one of the bottom nav tabs
                var onBottomNavDestination = false
                // A bottom nav item whose id matches the current destination means back navigation
                // is skipped; a null current destination never matches.
                for (i in 0 until menu.size) {
                    val menuItem = menu[i] ?: throw IndexOutOfBoundsException()

                    if (menuItem.itemId == navController.currentDestination?.id) {
                        onBottomNavDestination = true
                        break
                    }
                }

                if (!onBottomNavDestination) {
                    Timber.tag("Fuller").i("Bottom Nav items")
                    altRemoveSearchFocus()
                    onBackPressedDispatcher.onBackPressed()
                }
            }

            if (isSearchInProgress()) {
                settingsItem.setShowAsAction(SHOW_AS_ACTION_NEVER)
                noteItem.setShowAsAction(SHOW_AS_ACTION_NEVER)
            } else {
                settingsItem.setShowAsAction(SHOW_AS_ACTION_ALWAYS)
                noteItem.setShowAsAction(SHOW_AS_ACTION_ALWAYS)
            }

            // Returning false while a search is in progress keeps the action view expanded.
            return !isSearchInProgress()
        }
    }

    override fun onMenuItemActionExpand(item: MenuItem): Boolean {
        with(activity) {
            // If search results are already showing, the query and destination are left untouched.
            if (navController.currentDestination?.id != R.id.searchResultFragment) {
                queryViewModel.searchQuery.value = null
                navController.navigate(R.id.suggestionsFragment)
            }

            item.setShowAsAction(SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW or SHOW_AS_ACTION_ALWAYS)
            settingsItem.setShowAsAction(SHOW_AS_ACTION_NEVER)
            noteItem.setShowAsAction(SHOW_AS_ACTION_NEVER)

            return true
        }
    }

}
