/*
 * Adapts a plain Kotlin function into a LiveData Observer that forwards each changed value to that
 * function.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class AllSubsObserver(val function : (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    /**
     * Two wrappers count as equal when they hold the same function, so an observer can be found
     * again through a fresh wrapper.
     */
    override fun equals(other: Any?): Boolean {
        if ((other is Observer<*>) && (other is FunctionAdapter)
                && (this.getFunctionDelegate() == other.getFunctionDelegate())) {
            return true
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Derived from the wrapped function so it stays consistent with equals.
     */
    override fun hashCode(): Int {
        return (getFunctionDelegate().hashCode())
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
