/* Stand-in for Firebase messaging's topic operation (see FirebaseMessaging.kt): subscribe ("S") or unsubscribe ("U") one topic. */
package com.google.firebase.messaging

/**
 * This stub takes any topic string, while Firebase's class strips a leading "/topics/" and throws
 * on names outside its allowed pattern.
 */
class TopicOperation(val operation: String, val topic: String) {
    /** The form kept in TopicsStore's queue. */
    val serializedString: String
        get() = "$operation!$topic"
}
