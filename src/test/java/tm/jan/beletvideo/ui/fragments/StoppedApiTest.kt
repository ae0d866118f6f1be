/*
 * Loads MainActivity's home feed with the API up, subscribes a user, then stops the API with
 * AppStart.stopApi. It then visits the home trending chip, explore, browse and subscriptions,
 * waiting for each screen's retry view. AgencyActivity is built on its own, the API is brought
 * back through AppStart.api, and both the agency retry and the subscriptions retry must load
 * content again. The @After hook touches AppStart.api so a failed assertion does not leave later
 * tests without a server.
 */
package tm.jan.beletvideo.ui.fragments

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tm.jan.beletvideo.AppStart
import tm.jan.beletvideo.R
import tm.jan.beletvideo.SignedInUser
import tm.jan.beletvideo.ui.activities.AgencyActivity
import tm.jan.beletvideo.ui.activities.MainActivity

/** With the API replacement stopped each feed shows its error state, and its retry recovers. */
@RunWith(RobolectricTestRunner::class)
class StoppedApiTest {
    @After
    fun restartApi() {
        AppStart.api
    }

    @Test
    fun eachFeedShowsItsErrorStateAndRetriesWhenTheApiIsBack() {
        val main = AppStart.launch() as MainActivity
        val home = AppStart.shownFragment(main) as HomeFragment
        assertTrue(AppStart.idleUntil(main) { home.contentsAdapter.itemCount > 0 })
        // This is a lambda because the subscription is made twice: once before the stop, and once
        // after the API comes back.
        val subscribe = { SignedInUser().call("POST", "v1/channels/UCbvAydymStudio0000001/subscription?action=subscribe") }
        subscribe()
        AppStart.stopApi()

        // The chip at index 1 opens the feed whose error view is retryTrending.
        home._binding!!.homeChips.getChildAt(1).performClick()
        assertTrue(AppStart.idleUntil(main) { home._binding!!.retryTrending.isShown })

        main.navController.navigate(R.id.exploreFragment)
        assertTrue(AppStart.idleUntil(main) { main.findViewById<android.view.View>(R.id.retry_explorer)?.isShown == true })

        main.binding.bottomNav.selectedItemId = R.id.browseFragment
        assertTrue(AppStart.idleUntil(main) {
            (AppStart.shownFragment(main) as? BrowseFragment)?._binding?.retryTrending?.isShown == true
        })

        main.binding.bottomNav.selectedItemId = R.id.subscriptionsFragment
        val subs = { AppStart.shownFragment(main) as? SubscriptionsFragment }
        assertTrue(AppStart.idleUntil(main) { subs()?._binding?.retrySubsButton?.isShown == true })

        // This activity is separate from MainActivity, so it is built directly and polled with its
        // own idleUntil.
        val agencies = Robolectric.buildActivity(AgencyActivity::class.java).setup().get()
        val retry = agencies.findViewById<android.view.View>(R.id.retry_agencies)
        assertTrue(AppStart.idleUntil(agencies) { retry.isShown })
        // The API is brought back before the retry click, so that click must succeed.
        AppStart.api
        agencies.findViewById<android.view.View>(R.id.retry_ag_button).performClick()
        assertTrue(AppStart.idleUntil(agencies) { !retry.isShown && agencies.findViewById<android.view.View>(R.id.rec_agencies).isShown })
        subscribe() // the replacement is back without what it kept
        subs()!!.binding.retrySubsButton.performClick()
        // Content must load and the error view must hide, so a retry that only clears the error
        // fails.
        assertTrue(AppStart.idleUntil(main) { subs()!!.contentsAdapter.itemCount > 0 && !subs()!!.binding.retrySubs.isShown })
    }
}
