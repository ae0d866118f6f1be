/*
 * Gets the owner from the wrapped fragment-supplying lambda and returns it as a
 * ViewModelStoreOwner.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.lifecycle.ViewModelStoreOwner

class SubscriptionsFragmentSpecialInlinedViewModelsDefaultClosure2(owner: SubscriptionsFragmentSpecialInlinedViewModelsDefaultClosure) : () -> ViewModelStoreOwner {
    val ownerInstance: () -> Any = owner

    override fun invoke(): ViewModelStoreOwner {
        val o = ownerInstance.invoke()
        // The wrapped lambda returns a Fragment, which implements ViewModelStoreOwner.
        return o as ViewModelStoreOwner
    }
}
