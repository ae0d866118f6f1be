/*
 * Stand-in for Firebase Cloud Messaging (the real com.google.firebase:firebase-messaging needs a
 * Firebase project and Google's servers before it gives a token). Only the members the app uses.
 * There is no push: the registration token is made on the device, once per process, and topics
 * are only remembered (TopicsSubscriber, TopicsStore, TopicOperation).
 */
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    private val registrationToken = UUID.randomUUID().toString().replace("-", "")
    private val topics = mutableSetOf<String>()
    private val topicsSubscriber = TopicsSubscriber(topics)

    /** This device's registration token. */
    val token: Task<String>
        get() = Tasks.forResult(registrationToken)

    /** Queues the subscription and syncs it (see TopicsSubscriber). */
    fun subscribeToTopic(topic: String): Task<Void> {
        val operation = TopicOperation("S", topic)
        synchronized(topicsSubscriber.store) { topicsSubscriber.store.topicOperationsQueue.add(operation.serializedString) }
        val source = TaskCompletionSource<Void>()
        topicsSubscriber.addToPendingOperations(operation, source)
        topicsSubscriber.startTopicsSyncIfNecessary()
        return source.task
    }

    /** The real service hands proxied notifications on to the system; this one receives none. */
    fun handleProxiedNotificationData() {}

    companion object {
        private val shared by lazy { FirebaseMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = shared
    }
}
