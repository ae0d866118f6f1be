/*
 * Bottom sheet that hosts the feedback flow by placing a FeedbackFragment in its container and
 * letting the activity-scoped FeedbackViewModel drive its state. It observes feedbackSheetExpand,
 * so any screen sharing that view model can expand, collapse or close the sheet. The close button
 * asks for confirmation unless the end screen is shown.
 */
package tm.jan.beletvideo.ui.sheets

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import tm.jan.beletvideo.R
import tm.jan.beletvideo.databinding.FeedbackSheetBinding
import tm.jan.beletvideo.ui.fragments.feedback.FeedbackFragment
import tm.jan.beletvideo.ui.viewModel.FeedbackViewModel

@AndroidEntryPoint
class FeedbackSheet : ExpandedBottomSheet() {
    lateinit var binding: FeedbackSheetBinding
    override fun getTheme() = R.style.Default_BottomSheetDialog
    private val feedViewModel: FeedbackViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Outside taps are ignored so that a stray tap does not throw away feedback in progress.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FeedbackSheetBinding.bind(layoutInflater.inflate(R.layout.feedback_sheet, null, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Once the closing feedback screen is shown the sheet closes directly; otherwise ask before discarding.
        binding.btnClose.setOnClickListener {
            // The lookup uses this sheet's own child manager, so the end screen must be added
            // there under exactly the tag "EndFeedback".
            val endFragment = childFragmentManager.findFragmentByTag("EndFeedback")
            if (endFragment != null && endFragment.isAdded) dismiss()
            else {
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(getString(R.string.feedback_dismiss))
                    .setMessage(getString(R.string.feedback_dialog))
                    .setNegativeButton(R.string.feedback_continue, null)
                    .setPositiveButton(getString(R.string.discard)) { _, _ -> dismiss() }
                    .show()
            }
        }

        // This runs on every view creation, so a recreated view starts again from a fresh
        // FeedbackFragment.
        childFragmentManager.commit { replace(R.id.feed_container, FeedbackFragment()) }

        // A false or null left over from an earlier sheet would otherwise collapse or dismiss this
        // one as soon as the observer receives the current value.
        if (feedViewModel.feedbackSheetExpand.value != true) feedViewModel.setFeedbackSheetExpand(true)
        // null closes the sheet
        feedViewModel.feedbackSheetExpand.observe(viewLifecycleOwner) {
            when (it) {
                true -> expand(this)
                false -> expand(this, true)
                else -> dismiss()
            }
        }
    }
}
