/*
 * Returns the wrapped fragment itself each time it is invoked.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.fragment.app.Fragment

internal class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
