/*
 * Adapts the fragment-returning producer into a supplier of a ViewModelStoreOwner.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class WatchHistoryFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: WatchHistoryFragmentSpecialInlinedViewModelsDefaultClosure
) : Lambda<ViewModelStoreOwner>(0),
    () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        // The cast succeeds because a Fragment implements ViewModelStoreOwner; any other producer
        // result would throw ClassCastException.
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
