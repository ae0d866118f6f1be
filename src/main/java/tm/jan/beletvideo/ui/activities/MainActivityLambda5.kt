/*
 * Decides what a back press does by trying steps in order and returning at the first one that
 * consumes it: leave fullscreen, then minimize the player, then navigate. At the start screen,
 * navigation moves the task to the background. Search results and notifications pop back past the
 * suggestions screen. The subscriptions screen either pops the feed view or resets the list.
 */
package tm.jan.beletvideo.ui.activities

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.NavHostFragment
import tm.jan.beletvideo.ui.extensions.toastFromMainThread
import tm.jan.beletvideo.R
import tm.jan.beletvideo.ui.fragments.SubscriptionsFragment
import tm.jan.beletvideo.ui.util.PlayerHelper

class MainActivityLambda5(private val activity: MainActivity) : (OnBackPressedCallback) -> Unit {
    override operator fun invoke(callback: OnBackPressedCallback) {
        if (activity.playerViewModel.isFullscreen.value == true) {
            // With auto fullscreen on, back only shows the auto-rotation toast and does not leave
            // fullscreen.
            if (PlayerHelper.autoFullscreenEnabled) {
                activity.toastFromMainThread(tm.jan.beletvideo.R.string.auto_rotation)

                return
            }

            // If runOnPlayerFragment reports false, handling continues to the minimize and
            // navigation steps.
            if (activity.runOnPlayerFragment {
                    it.unsetFullscreen()
                    true
                }) return
        }

        if (activity.binding.mainMotionLayout.progress == 0.0f) {
            // An exception from minimizePlayer is swallowed, so back still reaches the navigation
            // handling.
            try {
                (activity).minimizePlayer()

                return
            } catch (e: Throwable) {
                // Fall through to the navigation handling below
            }
        }

        val dest = activity.navController.currentDestination?.id
        if (dest == activity.startFragmentId) {
            activity.moveTaskToBack(true)
            activity.onUserLeaveHint()
        } else if (dest == R.id.searchResultFragment) {
            // Pops up to and including suggestionsFragment; if that screen is not on the back
            // stack, one entry is popped instead.
            if (!activity.navController.popBackStack(R.id.suggestionsFragment, true)) {
                activity.navController.popBackStack()
            }
        } else if (dest == R.id.notificationsFragment) {
            if (!activity.navController.popBackStack(R.id.suggestionsFragment, true)) {
                activity.navController.popBackStack()
            }
        } else if (dest == R.id.subscriptionsFragment) {
            if (activity.isSubFeedView) {
                activity.navController.popBackStack()
            } else {
                activity.setToolbarTitle(null)
                (activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment?)
                    ?.childFragmentManager
                    ?.fragments
                    ?.filterIsInstance<SubscriptionsFragment>()
                    ?.firstOrNull()?.resetSubscriptions()
            }
        } else {
            activity.navController.popBackStack()
        }
    }
}
