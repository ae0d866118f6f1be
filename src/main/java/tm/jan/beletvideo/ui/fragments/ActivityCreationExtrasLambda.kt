/*
 * Hands out the host activity's default view model creation extras when invoked, for building
 * activity-scoped view models.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ActivityCreationExtrasLambda(val fragment: Fragment) :
   Lambda<CreationExtras>(0), Function0<CreationExtras> {
   override fun invoke(): CreationExtras {
    // requireActivity throws IllegalStateException if the fragment is not attached.
    return this.fragment.requireActivity().defaultViewModelCreationExtras
   }
}
