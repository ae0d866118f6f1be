/*
 * Stand-in for Firebase messaging's topic subscriber (see FirebaseMessaging.kt). Topic operations wait in
 * the store's queue until a sync; there is no server here, so a sync applies each one to this device's
 * topics at once and completes the tasks waiting for it.
 */
package com.google.firebase.messaging

import com.google.android.gms.tasks.TaskCompletionSource

class TopicsSubscriber internal constructor(private val topics: MutableSet<String>) {
    val store = TopicsStore()
    private val pending = mutableMapOf<String, MutableList<TaskCompletionSource<Void>>>()

    fun addToPendingOperations(operation: TopicOperation, source: TaskCompletionSource<Void>) {
        synchronized(pending) { pending.getOrPut(operation.serializedString) { mutableListOf() }.add(source) }
    }

    fun startTopicsSyncIfNecessary() {
        while (true) {
            val next = synchronized(store) { store.topicOperationsQueue.removeFirstOrNull() } ?: return
            val (operation, topic) = next.split("!", limit = 2)
            synchronized(topics) { if (operation == "S") topics.add(topic) else topics.remove(topic) }
            synchronized(pending) { pending.remove(next) }?.forEach { it.setResult(null) }
        }
    }
}

/** The queue of topic operations not yet synced, in their serialized form. */
class TopicsStore {
    val topicOperationsQueue = ArrayDeque<String>()
}
