/*
 * Runs Media3 downloads as a foreground service whose download manager and notification helper
 * both come from DownloadUtil. When the service asks for its manager, a listener is attached that
 * posts a separate notification for each download that ends in failure; the ongoing progress
 * notification is rebuilt from the current download list. Notification ids are split: 5 for the
 * foreground progress notification, and 6 upward for failure notifications.
 */
package tm.jan.beletvideo.services

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.PendingIntentCompat
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadNotificationHelper
import androidx.media3.exoplayer.offline.DownloadService
import androidx.media3.exoplayer.scheduler.Requirements
import androidx.media3.exoplayer.scheduler.Scheduler
import tm.jan.beletvideo.R
import tm.jan.beletvideo.ui.activities.MainActivity
import tm.jan.beletvideo.ui.extensions.formatFileSize

/**
 * The last constructor argument, 0, gives the notification channel no description resource.
 */
@OptIn(UnstableApi::class)
class AltDownloadService : DownloadService(
    FOREGROUND_NOTIFICATION_ID,
    DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL,
    DownloadUtil.DOWNLOAD_NOTIFICATION_CHANNEL_ID,
    R.string.downloads,
    0
) {
    override fun getDownloadManager(): DownloadManager {
        val downloadManager = DownloadUtil.getDownloadTracker(this).downloadManager
        // The listener is added here, so failure notifications only appear for a manager obtained
        // through this service.
        downloadManager.addListener(
            TerminalStateNotificationHelper(this, DownloadUtil.getDownloadNotificationHelper(this))
        )
        return downloadManager
    }

    // No scheduler: downloads run while the app's process is alive
    override fun getScheduler(): Scheduler? = null

    /**
     * notMetRequirements is passed through so the progress notification can reflect unmet download
     * requirements; no content intent or message is set.
     */
    override fun getForegroundNotification(downloads: MutableList<Download>, notMetRequirements: Int): Notification =
        DownloadUtil.getDownloadNotificationHelper(this).buildProgressNotification(
            this, R.drawable.ic_downloads, null, null, downloads, notMetRequirements
        )

    class TerminalStateNotificationHelper(context: Context, val notificationHelper: DownloadNotificationHelper) : DownloadManager.Listener {
        val context: Context
        // Starts one above FOREGROUND_NOTIFICATION_ID so failure notifications never replace the
        // progress one; each failure takes the next id, e.g. 6, then 7.
        var nextNotificationId = 6

        init {
            // The application context is kept so the listener does not hold on to the service
            // itself.
            this.context = context.applicationContext
        }

        override fun onInitialized(downloadManager: DownloadManager) {}

        @UnstableApi
        override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, finalException: Exception?) {
            val notification: Notification
            val intent = Intent(context,MainActivity::class.java)
            // MainActivity reads this extra to open the downloads screen, and CLEAR_TOP reuses an
            // existing MainActivity instead of stacking a new one.
            intent.putExtra("fragmentToOpen","downloads")
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            val pendingIntent = PendingIntentCompat.getActivity(context, 0, intent, 0, false)
            // Only failed downloads get a terminal notification
            when (download.state) {
                // The notification message is the number of bytes downloaded before the failure,
                // formatted as a file size.
                Download.STATE_FAILED -> notification = notificationHelper.buildDownloadFailedNotification(
                    context, R.drawable.ic_downloads, pendingIntent, formatFileSize(download.bytesDownloaded)
                )
                else -> return
            }
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Post-increment posts with the current id and advances the counter, so failures do
            // not overwrite each other.
            notificationManager.notify(nextNotificationId++, notification)
        }

        override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {}
        override fun onIdle(downloadManager: DownloadManager) {}
        override fun onRequirementsStateChanged(downloadManager: DownloadManager, requirements: Requirements, notMetRequirements: Int) {}
        override fun onWaitingForRequirementsChanged(manager: DownloadManager, waitingForRequirements: Boolean) {}
    }

    companion object {
        const val FOREGROUND_NOTIFICATION_ID = 5
    }
}
