/*
 * A lambda that returns the same captured Fragment on every call, with no new instance created.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.fragment.app.Fragment

class SubscriptionsFragmentSpecialInlinedViewModelsDefaultClosure(owner: Fragment) : () -> Fragment {
    val ownerInstance: Fragment = owner

    override fun invoke(): Fragment {
        return ownerInstance
    }
}
