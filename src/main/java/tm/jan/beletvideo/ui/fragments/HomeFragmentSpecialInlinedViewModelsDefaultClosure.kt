package tm.jan.beletvideo.ui.fragments

import androidx.fragment.app.Fragment

/**
 * Returns the fragment itself as the ViewModelStoreOwner.
 */
class HomeFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
