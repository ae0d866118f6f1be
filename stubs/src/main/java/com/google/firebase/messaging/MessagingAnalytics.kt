/* Stand-in for Firebase messaging's analytics (see FirebaseMessaging.kt): there is no analytics here. */
package com.google.firebase.messaging

import android.content.Intent

object MessagingAnalytics {
    /**
     * Firebase logs a notification-received analytics event here; this stub's empty body logs
     * nothing.
     */
    @JvmStatic
    fun logNotificationReceived(intent: Intent?) {}
}
