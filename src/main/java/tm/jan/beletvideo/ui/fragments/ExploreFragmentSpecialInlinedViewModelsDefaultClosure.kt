/*
 * Returns the captured fragment itself, which the next supplier casts to ViewModelStoreOwner.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.fragment.app.Fragment

class ExploreFragmentSpecialInlinedViewModelsDefaultClosure(private val thisViewModels: Fragment) :
    Function0<Fragment> {
    override fun invoke() = thisViewModels
}
