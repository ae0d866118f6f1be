/*
 * Invokes the given producer and returns its fragment, typed as a ViewModelStoreOwner.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

internal class LikedVideosFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: LikedVideosFragmentSpecialInlinedViewModelsDefaultClosure) :
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
