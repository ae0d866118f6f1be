/*
 * Returns the fragment it was built with, acting as the producer of the view model owner.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class WatchHistoryFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) :
    Lambda<Fragment>(0),
    () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
