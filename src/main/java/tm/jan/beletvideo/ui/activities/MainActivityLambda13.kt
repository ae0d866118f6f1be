/*
 * Logs at debug level whether a topic subscribe task succeeded, using the activity's tag; failures
 * are logged without the exception.
 */
package tm.jan.beletvideo.ui.activities

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import timber.log.Timber
import tm.jan.beletvideo.ui.extensions.TAG

class MainActivityLambda13(private val activity: MainActivity) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        val msg = if (!task.isSuccessful) "Subscribe failed" else "Subscribed"
        Timber.tag(activity.TAG()).d(msg)
    }
}
