/*
 * Adapts a Kotlin function to an androidx.lifecycle Observer, passing each changed value to that
 * function.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class PlayerFragmentSamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Unit) :
    Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function
    /**
     * Two adapters are equal when their wrapped functions are equal, so an observer built again
     * from the same function matches; hashCode below uses the same function so equal instances
     * hash alike.
     */
    override fun equals(other: Any?): Boolean {
        val function1 = when {
            other is Observer<*> && other is FunctionAdapter -> other.functionDelegate
            else -> return false
        }
        return functionDelegate == function1
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
