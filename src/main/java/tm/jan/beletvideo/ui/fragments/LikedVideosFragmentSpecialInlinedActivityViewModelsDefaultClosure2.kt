/*
 * Returns the host activity's default creation extras for activity-scoped view models;
 * requireActivity throws if the fragment has no activity.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

internal class LikedVideosFragmentSpecialInlinedActivityViewModelsDefaultClosure2(private val thisActivityViewModels: Fragment) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras =
        thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
}
