/*
 * Calls the fragment-returning producer and casts the result to ViewModelStoreOwner, which every
 * Fragment implements, so the cast holds for that input.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

class LibraryFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: LibraryFragmentSpecialInlinedViewModelsDefaultClosure) : Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
