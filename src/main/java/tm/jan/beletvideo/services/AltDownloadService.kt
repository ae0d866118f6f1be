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
import tm.jan.beletvideo.R
import tm.jan.beletvideo.ui.activities.MainActivity
import tm.jan.beletvideo.ui.extensions.formatFileSize

@OptIn(UnstableApi::class)
class AltDownloadService : DownloadService() {
    class TerminalStateNotificationHelper(context: Context, val notificationHelper: DownloadNotificationHelper) : DownloadManager.Listener {
        val context: Context
        var nextNotificationId = 6

        init {
            this.context = context.applicationContext
        }

        override fun onInitialized(downloadManager: DownloadManager) {}

        @UnstableApi
        override fun onDownloadChanged(downloadManager: DownloadManager, download: Download) {
            val notification: Notification
            val intent = Intent(context,MainActivity::class.java)
            intent.putExtra("fragmentToOpen","downloads")
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            val pendingIntent = PendingIntentCompat.getActivity(context,intent)
            // Only failed downloads get a terminal notification
            when (download.state) {
                Download.STATE_FAILED -> notification = notificationHelper.buildDownloadFailedNotification(
                    context, R.drawable.ic_downloads, pendingIntent, formatFileSize(download.bytesDownloaded)
                )
                else -> return
            }
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(nextNotificationId++, notification)
        }

        override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {}
        override fun onIdle() {}
        override fun onRequirementsStateChanged() {}
        override fun onWaitingForRequirementsChanged(manager: DownloadManager, waitingForRequirements: Boolean) {}
    }
}
