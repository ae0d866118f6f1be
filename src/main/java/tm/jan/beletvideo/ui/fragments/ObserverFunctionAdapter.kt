/*
 * Adapts a Kotlin lambda into a LiveData Observer and compares adapters by the lambda they wrap.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter<T>(
    private val function: (T) -> Unit,
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) = function.invoke(value)
    override fun getFunctionDelegate(): Function<*> = function
    /**
     * Two adapters around the same lambda are equal, so a fresh wrapper matches an existing one,
     * and hashCode follows the lambda too.
     */
    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter &&
        functionDelegate == other.functionDelegate

    override fun hashCode() = functionDelegate.hashCode()
}
