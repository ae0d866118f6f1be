/*
 * Returns the host activity's ViewModelStore, scoping view models to the activity, and throws
 * through requireActivity when detached.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

internal class LikedVideosFragmentSpecialInlinedActivityViewModelsDefaultClosure(private val thisActivityViewModels: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = thisActivityViewModels.requireActivity().viewModelStore
}
