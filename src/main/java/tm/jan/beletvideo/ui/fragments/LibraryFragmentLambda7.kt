/*
 * A single callback serves two fragments, and the classId set at construction chooses the branch
 * on every call: 0 reacts to library loading status, and any other value reacts to a search query
 * in SuggestionsFragment. The query branch reveals the suggestions list and starts a coroutine.
 */
package tm.jan.beletvideo.ui.fragments

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import tm.jan.beletvideo.databinding.FragmentLibraryBinding
import tm.jan.beletvideo.enums.LibraryStatus

/**
 * Shared callback: [classId] 0 handles library status changes in [LibraryFragment],
 * any other value handles search queries in [SuggestionsFragment]
 */
class LibraryFragmentLambda7(private val fragment: Fragment, private val classId: Int) :
    (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (classId) {
            0 -> {
                // Each branch casts its value without checking, so classId 0 must be paired with a
                // LibraryStatus or null, and any other classId with a String or null; a wrong
                // pairing throws ClassCastException.
                val status = value as LibraryStatus?
                val fragment = fragment as LibraryFragment
                // Returns without work when the binding is null.
                val binding: FragmentLibraryBinding = fragment._binding ?: return

                when (status) {
                    // Only null and StartedLoading leave the spinners running; every other status
                    // ends the loading indicators.
                    null, LibraryStatus.StartedLoading -> Unit

                    else -> {
                        binding.apply {
                            libraryRefresh.isRefreshing = false
                            libraryProgress.visibility = View.GONE
                        }
                    }
                }
            }

            else -> {
                val query = value as String?
                val fragment = fragment as SuggestionsFragment
                fragment._binding!!
                    .apply {
                        historyEmpty.visibility = View.GONE
                        suggestionsRecycler.visibility = View.VISIBLE
                    }
                // A null or blank query such as "  " shows history, and any other text fetches
                // suggestions for it; both run in the fragment's lifecycleScope, so they are
                // cancelled when that lifecycle is destroyed.
                if (query.isNullOrBlank()) {
                    fragment.lifecycleScope.launch(block = SuggestionsFragmentShowHistoryClosure(fragment))
                } else {
                    fragment.lifecycleScope.launch(block = SuggestionsFragmentFetchSuggestionsClosure(fragment, query))
                }
            }
        }
    }
}
