/*
 * Hands out the host activity's view model store when invoked, so view models kept there are
 * shared at activity scope.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ActivityViewModelStoreLambda(val fragment: Fragment) :
   Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
   override fun invoke(): ViewModelStore {
    return this.fragment.requireActivity().viewModelStore
   }
}
