/*
 * On each navigation destination change, sets the toolbar for that screen and toggles the
 * notifications menu item. Listed destinations call resetToolbar with either a string title or
 * null. Every other destination gets the default toolbar.
 */
package tm.jan.beletvideo.ui.activities

import androidx.navigation.NavController
import androidx.navigation.NavDestination
import tm.jan.beletvideo.R

class MainActivityLambda4(private val activity: MainActivity) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: android.os.Bundle?) {
        when (destination.id) {
            R.id.allSubsFragment -> activity.resetToolbar(R.string.subscriptions)
            R.id.notificationsFragment -> activity.resetToolbar(R.string.notifications)
            R.id.watchHistoryFragment -> activity.resetToolbar(R.string.history)
            R.id.channelFragment -> activity.resetToolbar(null)
            R.id.channelDescFragment -> activity.resetToolbar(null)
            R.id.playlistFragment -> activity.resetToolbar(null)
            R.id.searchResultFragment -> activity.resetToolbar(null)
            R.id.likedVideosFragment -> activity.resetToolbar(null)
            R.id.playlistsFragment -> activity.resetToolbar(R.string.playlists)
            R.id.exploreFragment -> activity.resetToolbar(null)
            else -> activity.setDefaultToolbar()
        }

        (activity).handleMenu?.findItem(R.id.action_notifications)?.isVisible = !(destination.id == R.id.notificationsFragment && (activity).handleMenu != null)
    }
}
