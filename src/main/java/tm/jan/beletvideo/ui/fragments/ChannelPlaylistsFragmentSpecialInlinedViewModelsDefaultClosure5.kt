/*
 * Chooses the ViewModelProvider.Factory for a view model: the lazily resolved owner's default
 * factory when it offers one, otherwise the fragment's own default factory.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ChannelPlaylistsFragmentSpecialInlinedViewModelsDefaultClosure5(
  private val thisViewModels: Fragment,
  private val ownerDelegate: Lazy<@JvmSuppressWildcards ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    // The owner is resolved only when invoke runs, so building this object does not touch the
    // owner.
    val owner = ownerDelegate.value
    val factory =
      if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else null
    // Fall back to the fragment's own default factory when the owner provides none
    return factory ?: thisViewModels.defaultViewModelProviderFactory
  }
}
