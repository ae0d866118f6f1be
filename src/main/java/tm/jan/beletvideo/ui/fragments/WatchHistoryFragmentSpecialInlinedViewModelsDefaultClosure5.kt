/*
 * Chooses the view model factory: the lazily resolved owner's default factory when that owner has
 * one, otherwise the fragment's own default factory. Alongside the store and extras suppliers,
 * this factory supplier provides what a view model provider needs.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class WatchHistoryFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val fragment: Fragment,
    private val owner: kotlin.Lazy<*>
) : Lambda<ViewModelProvider.Factory>(0),
    () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading value may trigger the lazy initializer; the cast throws ClassCastException if
        // the result is not a ViewModelStoreOwner.
        val value = owner.value as ViewModelStoreOwner
        // Falls back to the fragment's factory when the owner provides none
        return (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
