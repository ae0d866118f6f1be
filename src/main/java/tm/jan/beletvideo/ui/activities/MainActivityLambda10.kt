/*
 * Serves as two Task callbacks that read target differently. onComplete treats target as
 * MainActivity and handles the result of an FCM token fetch. onSuccess treats target as
 * FirebaseMessaging and processes an initial cloud message. Each instance must be built with the
 * object that matches the callback it is registered for, or the cast throws ClassCastException.
 */
package tm.jan.beletvideo.ui.activities

import androidx.lifecycle.lifecycleScope
import com.google.android.gms.cloudmessaging.CloudMessage
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.MessagingAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import tm.jan.beletvideo.ui.extensions.TAG
import tm.jan.beletvideo.ui.util.PreferenceHelper

class MainActivityLambda10(private val target: Any) : OnSuccessListener<Any?>, OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        val activity = target as MainActivity
        if (!task.isSuccessful) {
            Timber.tag(activity.TAG()).w("Fetching FCM registration token failed ${task.exception}")
            return
        }

        // Get the FCM device token
        val token = task.result as String

        // Token stored in shared preferences
        val authSettings = PreferenceHelper.authSettings
        // A missing preference becomes an empty string, so any non-empty token counts as changed
        // when nothing is stored yet.
        val userToken = authSettings.getString("fcm_device_token", "") ?: ""

        // Launch the token update only if it changed
        if (token != userToken) {
            // The closure runs on the IO dispatcher inside the activity's lifecycle scope, so it
            // is cancelled along with that scope.
            activity.lifecycleScope.launch(Dispatchers.IO, block = MainActivityLogRegTokenClosure1x1(token))
        }

        // Log the token
        Timber.tag("Milo").d("FCM Registration token: $token")

    }

    override fun onSuccess(o: Any?) {
        val initialIntent = o as CloudMessage?
        val messaging = target as FirebaseMessaging
        if (initialIntent != null) {
            MessagingAnalytics.logNotificationReceived(initialIntent.intent)
            messaging.handleProxiedNotificationData()
        }
    }
}
