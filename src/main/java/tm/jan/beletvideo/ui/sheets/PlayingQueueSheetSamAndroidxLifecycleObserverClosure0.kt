/*
 * Wraps a Kotlin function as a LiveData Observer that passes each changed value to it, with
 * equality and hashing based on the wrapped function rather than the wrapper instance.
 */
package tm.jan.beletvideo.ui.sheets

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class PlayingQueueSheetSamAndroidxLifecycleObserverClosure0(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Two wrappers around the same function are equal, and hashCode agrees with this.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter)
            getFunctionDelegate() == other.getFunctionDelegate() else false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}
