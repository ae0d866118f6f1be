/*
 * Adapts a producer returning Any? into one that yields a ViewModelStoreOwner.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Casts the owner producer's result to a ViewModelStoreOwner.
 */
class HomeFragmentSpecialInlinedViewModelsDefaultClosure2(ownerProducer: HomeFragmentSpecialInlinedViewModelsDefaultClosure) : Function0<ViewModelStoreOwner> {
    private val ownerProducer: () -> Any? = ownerProducer

    override fun invoke(): ViewModelStoreOwner {
        // A null or non-owner result throws at this cast.
        return ownerProducer() as ViewModelStoreOwner
    }
}
