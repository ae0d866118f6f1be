/*
 * Lets a Kotlin function act as a LiveData Observer, passing each changed value to it and taking
 * equality and hash from that function.
 */
package tm.jan.beletvideo.ui.fragments.login

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LoginFragmentSamAndroidxLifecycleObserverClosure0<T>(private val function: (T) -> Unit) :
    Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Other adapters wrapping an equal function compare equal, and hashCode matches for them.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
