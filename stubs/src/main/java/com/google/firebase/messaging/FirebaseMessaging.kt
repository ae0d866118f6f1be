/*
 * Stand-in for Firebase Cloud Messaging (the real com.google.firebase:firebase-messaging needs a
 * Firebase project and Google's servers before it gives a token). Only the members the app uses.
 * There is no push: the registration token is made on the device, once per process, and topics
 * are only remembered.
 */
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    private val registrationToken = UUID.randomUUID().toString().replace("-", "")
    private val topics = mutableSetOf<String>()

    /** This device's registration token. */
    val token: Task<String>
        get() = Tasks.forResult(registrationToken)

    fun subscribeToTopic(topic: String): Task<Void> {
        synchronized(topics) { topics.add(topic) }
        return Tasks.forResult(null)
    }

    /** The real service hands proxied notifications on to the system; this one receives none. */
    fun handleProxiedNotificationData() {}

    companion object {
        private val shared by lazy { FirebaseMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = shared
    }
}
