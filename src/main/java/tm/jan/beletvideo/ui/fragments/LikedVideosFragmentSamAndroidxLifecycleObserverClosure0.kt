/*
 * Adapts a plain function into a LiveData Observer by passing each value straight to it.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class LikedVideosFragmentSamAndroidxLifecycleObserverClosure0<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean = when {
        // Equal only to another Observer that is also a FunctionAdapter wrapping an equal
        // function, so removing an observer by a new wrapper matches.
        other is Observer<*> && other is FunctionAdapter -> functionDelegate == other.functionDelegate
        else -> false
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
