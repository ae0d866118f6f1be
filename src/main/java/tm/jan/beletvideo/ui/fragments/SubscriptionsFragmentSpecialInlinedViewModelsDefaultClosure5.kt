/*
 * Supplies the ViewModelProvider.Factory for a lazily resolved ViewModelStoreOwner, built fresh on
 * each invoke call.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0

// Prefers the owner's default factory, falling back to the fragment's own.
class SubscriptionsFragmentSpecialInlinedViewModelsDefaultClosure5 (private val thisViewModels : Fragment, private val ownerDelegate : Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val ownerProducer: () -> ViewModelStoreOwner = { ownerDelegate.value }

        var factoryPromise: () -> ViewModelProvider.Factory = { thisViewModels.defaultViewModelProviderFactory }

        // Reading ownerDelegate.value here resolves the lazy owner on the first call.
        val owner = ownerProducer()
        if (owner is HasDefaultViewModelProviderFactory) {
            // If the owner reports a null default factory, the fragment's factory is returned at
            // once.
            val factory = (owner).defaultViewModelProviderFactory ?: return factoryPromise()
            factoryPromise = { factory }
        } else {
            // Owners without a default factory get the fragment's factory, the same result as the
            // initial fallback.
            factoryPromise = { thisViewModels.defaultViewModelProviderFactory }
        }
        return factoryPromise()
    }
}
