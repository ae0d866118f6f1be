/*
 * Bottom sheet that puts AppealFragment into cl_container on first creation. It follows
 * claimSheetExpand from the activity-scoped view model. true and false both expand the sheet,
 * false with the extra flag, and null dismisses it.
 */
package tm.jan.beletvideo.ui.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import dagger.hilt.android.AndroidEntryPoint
import tm.jan.beletvideo.R
import tm.jan.beletvideo.databinding.AppealSheetBinding
import tm.jan.beletvideo.ui.fragments.appeal.AppealFragment
import tm.jan.beletvideo.ui.viewModel.AppealViewModel

/** Hosts the channel claim form (AppealFragment, then EndClaimFragment) in `cl_container`. */
@AndroidEntryPoint
class AppealSheet : ExpandedBottomSheet() {
    lateinit var binding: AppealSheetBinding
    private val viewModel: AppealViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AppealSheetBinding.bind(layoutInflater.inflate(R.layout.appeal_sheet, null, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only on first creation. After a restore, the child fragment manager brings back
        // whichever page was shown.
        if (savedInstanceState == null) childFragmentManager.commit {
            // The sheet's own arguments are passed to AppealFragment unchanged.
            replace(R.id.cl_container, AppealFragment::class.java, arguments)
        }

        // Set to true on opening unless it already is. Otherwise a null or false value left in the
        // shared model would dismiss or alter this sheet as soon as it is observed.
        if (viewModel.claimSheetExpand.value != true) viewModel.claimSheetExpand.value = true
        // null closes the sheet
        viewModel.claimSheetExpand.observe(viewLifecycleOwner) {
            when (it) {
                true -> expand(this)
                false -> expand(this, true)
                else -> dismiss()
            }
        }
    }
}
