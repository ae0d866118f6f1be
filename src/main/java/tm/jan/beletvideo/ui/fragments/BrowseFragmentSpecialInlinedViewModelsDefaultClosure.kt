/*
 * Returns the fragment itself, for use as the view model owner producer.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.fragment.app.Fragment

class BrowseFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment): () -> Fragment {
    override fun invoke() = fragment
}
