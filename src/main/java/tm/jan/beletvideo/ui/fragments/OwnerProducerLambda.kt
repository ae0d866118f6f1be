/*
 * Turns an untyped producer into one yielding a ViewModelStoreOwner, calling the producer again on
 * each invoke.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class OwnerProducerLambda(val ownerProducer: Function0<*>) :
   Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
   override fun invoke(): ViewModelStoreOwner {
    // The cast throws ClassCastException when the producer returns a non-owner.
    return this.ownerProducer.invoke() as ViewModelStoreOwner
   }
}
