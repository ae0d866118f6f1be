/*
 * Returns the captured fragment unchanged, so it can serve as an owner producer.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class OwnerFragmentLambda(val fragment: Fragment) :
   Lambda<Fragment>(0), Function0<Fragment> {
   override fun invoke(): Fragment {
    return this.fragment
   }
}
