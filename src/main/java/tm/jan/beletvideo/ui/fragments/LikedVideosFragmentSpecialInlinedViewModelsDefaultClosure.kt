/*
 * Returns the fragment it was given, unchanged, as the owner producer.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

internal class LikedVideosFragmentSpecialInlinedViewModelsDefaultClosure(private val thisViewModels: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = thisViewModels
}
