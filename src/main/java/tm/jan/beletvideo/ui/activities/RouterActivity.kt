/*
 * Routes a shared link or opened URI into the app's launch activity, or clears notifications and
 * restarts the app when no URI path is available.
 */
package tm.jan.beletvideo.ui.activities

import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.os.Process
import androidx.core.net.toUri
import timber.log.Timber
import tm.jan.beletvideo.ui.extensions.TAG
import tm.jan.beletvideo.ui.util.IntentHelper

class RouterActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The text extra takes precedence over intent data when both are present.
        val url = intent.getStringExtra(Intent.EXTRA_TEXT)?.toUri() ?: intent.data
        if (url?.path != null) {
            Timber.tag(TAG).i(url.toString())
            val mainIntent =
                packageManager.getLaunchIntentForPackage(packageName)?.let { IntentHelper.resolveType(it, url) }
            // Assignment replaces any flags the launch intent already carried.
            mainIntent?.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(mainIntent)
            finishAndRemoveTask()
        } else {
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // Notifications are dismissed before the process is killed below.
            notificationManager.cancelAll()
            val mStartActivity = packageManager.getLaunchIntentForPackage(this.packageName)
            mStartActivity?.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(mStartActivity)
            // Ends the current process right after requesting a fresh task start.
            Process.killProcess(Process.myPid())
        }
    }
}
