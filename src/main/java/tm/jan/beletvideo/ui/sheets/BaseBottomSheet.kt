/*
 * Options sheet whose items, title and listener are set before it is shown. onViewCreated reads
 * them once to fill in the title and the options list. setItems stores the items and wraps a
 * suspend listener in BaseBottomSheetLambda1.
 */
package tm.jan.beletvideo.ui.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import tm.jan.beletvideo.R
import tm.jan.beletvideo.databinding.BottomSheetBinding
import tm.jan.beletvideo.ui.adapters.BottomSheetAdapter
import tm.jan.beletvideo.ui.stateModel.BottomSheetItem

/** A sheet with an optional title and a list of options; a click runs the item, then [listener]. */
@AndroidEntryPoint
open class BaseBottomSheet : ExpandedBottomSheet() {
    private var _binding: BottomSheetBinding? = null
    var items: List<BottomSheetItem> = emptyList()
    var title: String? = null
    var listener: ((Int) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = BottomSheetBinding.bind(inflater.inflate(R.layout.bottom_sheet, container, false))
        _binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = _binding ?: return
        binding.bottomSheetTitle.text = title
        // A null title hides the title view, while an empty string still shows it.
        binding.bottomSheetTitle.isGone = title == null
        binding.optionsRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.optionsRecycler.adapter =
            BottomSheetAdapter(items, listener ?: BaseBottomSheetLambda1(this, null))
    }

    /**
     * Must be called before the view is created. Later calls don't reach the adapter that was
     * already built.
     */
    fun setItems(items: List<BottomSheetItem>, listener: (suspend (Int) -> Unit)?) {
        this.items = items
        this.listener = BaseBottomSheetLambda1(this, listener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the sheet holds no views after they are destroyed.
        _binding = null
    }
}
