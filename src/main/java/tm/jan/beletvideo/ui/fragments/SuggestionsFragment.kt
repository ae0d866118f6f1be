/*
 * Shows the suggestions screen. onCreate copies the optional "query" argument into the
 * QueryViewModel's searchQuery, onCreateView inflates the layout into _binding, and onViewCreated
 * sets up the recycler and observes searchQuery for as long as the view exists. The value is set
 * before the observer exists, so LiveData delivers it once the observer becomes active.
 */
package tm.jan.beletvideo.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.SimpleItemAnimator
import tm.jan.beletvideo.R
import tm.jan.beletvideo.databinding.FragmentSuggestionsBinding
import tm.jan.beletvideo.ui.extensions.dpToPx
import tm.jan.beletvideo.ui.util.Utils
import tm.jan.beletvideo.ui.viewModel.QueryViewModel

class SuggestionsFragment : Fragment() {
    /**
     * Public so the fetch and history closures can reach the views; it is null before onCreateView
     * and after onDestroy.
     */
    var _binding: FragmentSuggestionsBinding? = null
    val viewModel: QueryViewModel by ViewModelLazy(
        QueryViewModel::class,
        SuggestionsFragmentSpecialInlinedActivityViewModelsDefaultClosure(this),
        SuggestionsFragmentSpecialInlinedActivityViewModelsDefaultClosure3(this),
        SuggestionsFragmentSpecialInlinedActivityViewModelsDefaultClosure2(this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the bundle or the key is missing, searchQuery is set to null.
        viewModel.searchQuery.value = arguments?.getString("query")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSuggestionsBinding.bind(inflater.inflate(R.layout.fragment_suggestions, null, false))
        return _binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (_binding!!.suggestionsRecycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Only a grid scale above 1 adds 8 dp margins on both sides; with a scale of 1 the
        // layout's own margins stay.
        if (Utils.getGridScale(requireContext()) > 1)
            _binding!!.suggestionsRecycler.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                marginStart = 8f.dpToPx()
                marginEnd = 8f.dpToPx()
            }
        // Bound to viewLifecycleOwner, so observation stops when the view is destroyed.
        viewModel.searchQuery.observe(viewLifecycleOwner, LibraryFragmentLambda7(this, 1))
    }

}
