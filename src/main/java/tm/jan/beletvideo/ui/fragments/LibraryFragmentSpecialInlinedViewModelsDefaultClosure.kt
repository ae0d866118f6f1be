/*
 * Returns the captured fragment unchanged; LibraryFragmentSpecialInlinedViewModelsDefaultClosure2
 * calls it as its owner producer.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class LibraryFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) :
    Function0<Fragment> {

    override fun invoke(): Fragment {
        return fragment
    }
}
