/*
 * Same as MainActivitySpecialInlinedViewModelsDefaultClosure2: each invoke reads the wrapped
 * activity's ViewModelStore at call time, caching nothing itself.
 */
package tm.jan.beletvideo.ui.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MainActivitySpecialInlinedViewModelsDefaultClosure5(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
