/*
 * Posts and cancels one ongoing, low-importance notification that shows the current video's title
 * and uploader. Each update first makes sure the notification channel exists, then rebuilds the
 * notification under a fixed id. The new notification therefore replaces the previous one instead
 * of adding another.
 */
package tm.jan.beletvideo.ui.util

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import timber.log.Timber
import tm.jan.beletvideo.R
import tm.jan.beletvideo.ui.stateModel.PlayerNotification

/** The notification of the video that plays now: its title and channel, cancelled when the player closes. */
class NowPlayingNotification(private val context: Context) {
    private val manager = NotificationManagerCompat.from(context)

    @SuppressLint("MissingPermission")
    fun updatePlayerNotification(data: PlayerNotification) {
        // Re-creating an existing channel does not add a duplicate, so doing it on every update
        // removes the need for a separate setup step.
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(context.getString(R.string.app_name))
                .build()
        )
        // When the user has turned notifications off, nothing is built or posted.
        if (!manager.areNotificationsEnabled()) return
        // Setting setOnlyAlertOnce keeps later updates under the same id from alerting again.
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_launcher)
            .setContentTitle(data.title)
            .setContentText(data.uploaderName)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .build()
        // A failing notify is logged instead of propagating to the caller.
        runCatching { manager.notify(NOTIFICATION_ID, notification) }
            .onFailure { Timber.tag("NowPlayingNotification").e(it) }
    }

    fun cancelNotification() {
        manager.cancel(NOTIFICATION_ID)
    }

    companion object {
        private const val CHANNEL_ID = "player_mode"
        private const val NOTIFICATION_ID = 1
    }
}
