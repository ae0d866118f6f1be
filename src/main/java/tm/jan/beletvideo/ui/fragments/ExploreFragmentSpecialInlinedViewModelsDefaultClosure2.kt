/*
 * Adapts the fragment supplier into an owner supplier.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.lifecycle.ViewModelStoreOwner

class ExploreFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: ExploreFragmentSpecialInlinedViewModelsDefaultClosure) :
    Function0<ViewModelStoreOwner> {
    /**
     * Fragment implements ViewModelStoreOwner, so this cast succeeds for the produced fragment.
     */
    override operator fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
