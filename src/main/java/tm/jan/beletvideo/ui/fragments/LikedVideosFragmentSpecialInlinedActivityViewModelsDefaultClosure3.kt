/*
 * Returns the host activity's default view model factory, matching the activity store and extras
 * suppliers; throws when no activity is attached.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider.Factory
import kotlin.jvm.functions.Function0

internal class LikedVideosFragmentSpecialInlinedActivityViewModelsDefaultClosure3(private val thisActivityViewModels: Fragment) :
    Function0<Factory> {
    override fun invoke(): Factory =
        thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
}
