/*
 * Cancels notification 1 and stops itself when the app's task is removed. The NotificationManager
 * is fetched only in onStartCommand, so the cancel happens only if the service was started.
 */
package tm.jan.beletvideo.services

import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.content.ContextCompat

class ClosingService: Service() {
    var nManager: NotificationManager? = null
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        nManager = ContextCompat.getSystemService(this, NotificationManager::class.java)
        // START_NOT_STICKY keeps the system from recreating the service after it is killed.
        return START_NOT_STICKY
    }
    override fun onTaskRemoved(rootIntent: Intent?) {
        nManager?.cancel(1)
        stopSelf()
    }
}
