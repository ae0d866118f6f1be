/*
 * Covers two start-up paths of the main activity: registering the messaging token with the API and
 * requesting the notification permission. The first test writes a notification row straight into
 * the Room table and sets a bearer token. It then opens the list from the toolbar's bell, deletes
 * the row through its options sheet, and checks that the table empties and the empty state
 * appears. The second test answers the activity's permission request with a refusal and looks for
 * the explanation text in the window.
 */
package tm.jan.beletvideo.ui.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tm.jan.beletvideo.AppStart
import tm.jan.beletvideo.R
import tm.jan.beletvideo.db.DatabaseHolder
import tm.jan.beletvideo.ui.activities.MainActivity
import tm.jan.beletvideo.ui.sheets.BaseBottomSheet
import tm.jan.beletvideo.ui.util.PreferenceHelper

/**
 * The device token goes to the API at start; the toolbar bell lists the stored notifications under their date; one can
 * be deleted. The start asks for the notification permission and a refusal says why it is needed.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsFragmentTest {
    @Test
    fun bellListsAStoredNotificationByDateAndDeletesIt() {
        val main = AppStart.launch() as MainActivity
        val device = FirebaseMessaging.getInstance().token.result
        // Registration runs after start without blocking it, so the wait polls the API's
        // deviceTokens records until one holds this device's token.
        assertTrue(AppStart.idleUntil(main) { AppStart.api.records("deviceTokens").any { it["token"] == device } })
        val video = AppStart.apiGet("v1/trending?page=1&limit=1").getJSONArray("content").getJSONObject(0)
        // The row uses raw SQL through the open helper and copies the first trending video's
        // fields. Setting uploadedDate to the current time is what places it under the "Today"
        // header checked below.
        DatabaseHolder.database.openHelper.writableDatabase.execSQL(
            "INSERT INTO notificationItem (youtubeId, title, uploadedDate, channelName, channelYoutubeId) VALUES (?, ?, ?, ?, ?)",
            arrayOf(video.getString("youtubeId"), video.getString("title"), System.currentTimeMillis(), video.getString("channelName"), video.getString("channelYoutubeId"))
        )
        PreferenceHelper.setToken("Bearer signed-in")

        assertTrue(shadowOf(main).clickMenuItem(R.id.action_notifications))
        assertTrue(AppStart.idleUntil(main) { AppStart.shownFragment(main) is NotificationsFragment })
        val fragment = AppStart.shownFragment(main) as NotificationsFragment
        // Two items are expected: the date header and the one notification.
        assertTrue(AppStart.idleUntil(main) { (fragment._binding?.noteRecView?.adapter?.itemCount ?: 0) == 2 })
        val list: RecyclerView = fragment._binding!!.noteRecView
        val title = main.getString(R.string.notification_title_video, video.getString("channelName"), video.getString("title"))
        // The header row reads "Today" and the notification row shows the channel and title
        // through notification_title_video.
        assertEquals(listOf("Today", title), AppStart.rowTexts(main, list, 2).take(2))

        // Position 1 is the notification, because position 0 is the header.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.more_options).performClick()
        var sheet: BaseBottomSheet? = null
        // The sheet is found by type in the activity's fragment manager. It counts only once its
        // view exists, so its option rows can be looked up.
        assertTrue(AppStart.idleUntil(main) {
            sheet = main.supportFragmentManager.fragments.filterIsInstance<BaseBottomSheet>().firstOrNull()
            sheet?.view != null
        })
        val options = sheet!!.requireView().findViewById<RecyclerView>(R.id.options_recycler)
        // This wait's result is not asserted; the !! on the next line fails if the second option
        // row never appeared.
        AppStart.idleUntil(main, 1) { options.findViewHolderForAdapterPosition(1) != null }
        options.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // getAllNotes suspends, so the poll reads it with runBlocking until the table is empty.
        assertTrue(AppStart.idleUntil(main) {
            runBlocking { DatabaseHolder.database.notificationVideosDao().getAllNotes() }.isEmpty()
        })
        // With the table empty, the list shows its empty-state view.
        assertEquals(View.VISIBLE, fragment._binding!!.emptyNotifications.visibility)
    }

    @Test
    fun refusedNotificationPermissionShowsWhyItIsNeeded() {
        val main = AppStart.launch() as MainActivity
        val request = shadowOf(main).lastRequestedPermission
        // Start must request exactly one permission, POST_NOTIFICATIONS.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        @Suppress("DEPRECATION")
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        val why = main.getString(R.string.notifications_not_allowed_description)
        // The explanation is searched among all visible texts under the window's decor view.
        assertTrue(AppStart.idleUntil(main) { why in AppStart.visibleTexts(main.window.decorView) })
    }
}
