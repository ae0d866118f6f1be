/*
 * Returns the same fragment on every call, serving as an owner producer.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment): () -> Fragment {
    override fun invoke() = fragment
}
