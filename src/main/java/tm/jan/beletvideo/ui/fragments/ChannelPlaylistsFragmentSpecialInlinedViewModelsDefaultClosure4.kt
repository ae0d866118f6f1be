/*
 * Produces the CreationExtras for view model creation: the owner's default extras when it offers a
 * default factory, otherwise empty extras.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ChannelPlaylistsFragmentSpecialInlinedViewModelsDefaultClosure4(
  private val ownerDelegate: Lazy<@JvmSuppressWildcards ViewModelStoreOwner>,
) : () -> @JvmSuppressWildcards CreationExtras {
  override fun invoke(): CreationExtras {
    // Reading value resolves the lazy owner only when invoke runs, not when this object is built.
    val owner = ownerDelegate.value
    return if (owner is HasDefaultViewModelProviderFactory)
      owner.defaultViewModelCreationExtras
    else CreationExtras.Empty
  }
}
