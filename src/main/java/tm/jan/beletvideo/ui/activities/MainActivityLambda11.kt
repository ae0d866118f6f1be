/*
 * Serves two callers that read target differently. As a permission-result callback it treats
 * target as MainActivity and shows a snackbar when permission is denied. As a subscribe
 * continuation it treats target as the topic string. An instance works only in the role its target
 * fits; otherwise the cast throws.
 */
package tm.jan.beletvideo.ui.activities

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.messaging.TopicOperation
import com.google.firebase.messaging.TopicsSubscriber
import androidx.activity.result.ActivityResultCallback
import tm.jan.beletvideo.R

class MainActivityLambda11(private val target: Any) : SuccessContinuation<Any?, Void>, ActivityResultCallback<Any?> {
    override fun onActivityResult(o: Any?) {
        val isGranted = o as Boolean
        val activity = target as MainActivity
        if (!isGranted) {
            val snackbar =
                Snackbar.make(activity.binding.rootView, tm.jan.beletvideo.R.string.notifications_not_allowed_description, Snackbar.LENGTH_LONG)
            // Anchoring places the snackbar above the bottom navigation.
            snackbar.setAnchorView(activity.binding.bottomNav)
            snackbar.show()
        }
    }

    override fun then(o: Any?): Task<Void> {
        val topic = target as String
        val topicsSubscriber = o as TopicsSubscriber
        // Queue a subscribe operation for the topic and start syncing
        val operation = TopicOperation("S", topic)
        val topicsStore = topicsSubscriber.store
        // Locking the store keeps concurrent appends to its operation queue from interleaving.
        synchronized(topicsStore) {
            topicsStore.topicOperationsQueue.add(operation.serializedString)
        }
        val source = TaskCompletionSource<Void>()
        topicsSubscriber.addToPendingOperations(operation, source)
        val task = source.task
        // Sync starts only after the operation is queued and registered as pending, so the sync
        // can pick it up.
        topicsSubscriber.startTopicsSyncIfNecessary()
        return task
    }
}
