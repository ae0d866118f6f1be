/*
 * Drives the app under Robolectric from the main screen, through the profile and About screens,
 * into the feedback sheet's pages, and then checks what the API recorded. Each new screen is built
 * from the intent that the previous click started, read from the shadow application in order. The
 * sheet's current page is looked up through its child fragment manager, after the test idles until
 * a page of the expected type is resumed.
 */
package tm.jan.beletvideo.ui.sheets

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import tm.jan.beletvideo.AppStart
import tm.jan.beletvideo.R
import tm.jan.beletvideo.SignedInUser
import tm.jan.beletvideo.ui.activities.AboutActivity
import tm.jan.beletvideo.ui.activities.ProfileActivity
import tm.jan.beletvideo.ui.fragments.feedback.EndFeedFragment
import tm.jan.beletvideo.ui.fragments.feedback.IssueFragment
import tm.jan.beletvideo.ui.fragments.feedback.SendFeedFragment

/** A signed-in user's profile leads to About, whose feedback sheet sends the description to the API. */
@RunWith(RobolectricTestRunner::class)
class FeedbackSheetTest {
    @Test
    fun feedbackFromAboutReachesTheApi() {
        SignedInUser()
        val main = AppStart.launch()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        main.onOptionsItemSelected(RoboMenuItem(R.id.action_profile))
        // nextStartedActivity returns and consumes the oldest intent started so far, so each call
        // must come after the click that started that screen.
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, app.nextStartedActivity).setup().get()
        assertTrue(profile.findViewById<View>(R.id.user_details).isShown)
        profile.findViewById<View>(R.id.help_belet).performClick()
        val about = Robolectric.buildActivity(AboutActivity::class.java, app.nextStartedActivity).setup().get()
        about.findViewById<View>(R.id.feedback).performClick()

        // Looks the page up again on each call, because the sheet replaces the fragment in
        // feed_container as the flow moves on; it gives null until the sheet and its page exist.
        val page = { about.supportFragmentManager.findFragmentByTag(FeedbackSheet::class.java.name)
            ?.childFragmentManager?.findFragmentById(R.id.feed_container) }
        fun <T : Fragment> reach(type: Class<T>): T {
            // Waits for the type and for the resumed state, so a page that is attached but still
            // starting is never clicked into.
            assertTrue(AppStart.idleUntil(about) { type.isInstance(page()) && page()!!.isResumed })
            return type.cast(page())!!
        }
        // The first page is awaited only until it has a view, because its start button is all the
        // test needs from it.
        assertTrue(AppStart.idleUntil(about) { page()?.view != null })
        page()!!.requireView().findViewById<View>(R.id.feed_start).performClick()
        val issue = reach(IssueFragment::class.java).requireView()
        issue.findViewById<EditText>(R.id.issue_edit).setText("The player stops after a minute")
        issue.findViewById<View>(R.id.feed_issue).performClick()
        reach(SendFeedFragment::class.java).requireView().findViewById<View>(R.id.feed_send).performClick()

        // Reaching the end page marks the send as finished before the records are read. single()
        // fails unless there is exactly one feedback record.
        reach(EndFeedFragment::class.java)
        assertEquals("The player stops after a minute", AppStart.api.records("feedbacks").single()["description"])
    }
}
