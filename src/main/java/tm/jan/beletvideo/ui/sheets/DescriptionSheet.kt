/*
 * Shows a description in a non-modal bottom sheet that hosts DescriptionFragment in a child
 * container, so the screen behind stays usable while it is open. The dialog setup forwards outside
 * touches to the activity, and Back pops the child back stack before anything else handles it.
 * Child fragment results either dismiss the sheet or are passed up to the parent fragment. The
 * shared DescriptionViewModel supplies the sheet height and an expand state that the sheet follows
 * until its view is destroyed.
 */
package tm.jan.beletvideo.ui.sheets

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import tm.jan.beletvideo.R
import tm.jan.beletvideo.databinding.DescriptionSheetBinding
import tm.jan.beletvideo.ui.fragments.DescriptionFragment
import tm.jan.beletvideo.ui.viewModel.DescriptionViewModel

@AndroidEntryPoint
class DescriptionSheet : ExpandedBottomSheet() {

    private val descViewModel: DescriptionViewModel by activityViewModels()

    private var _binding: DescriptionSheetBinding? = null
    private val binding get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {
            val view = dialog.findViewById<View>(R.id.touch_outside)
            // Forward touches outside the sheet to the activity underneath
            view?.setOnTouchListener { v, event ->

                val x = event.rawX - v.x
                // Shifts the raw screen coordinates by the outside view's position before the
                // event is handed to the activity.
                val y = event.rawY - v.y

                event.setLocation(x, y)

                activity?.dispatchTouchEvent(event)

                v.performClick()
                // Returning false leaves the touch unconsumed.
                return@setOnTouchListener false
            }
        }
        dialog.setOnKeyListener { dialog_, keyCode, event ->
            var handled = false
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Back is consumed only when the child back stack has entries. Both DOWN and UP
                // are marked handled, but the pop runs once, on UP.
                if (childFragmentManager.backStackEntryCount > 0) {
                    handled = true
                    if (event.action == KeyEvent.ACTION_UP) childFragmentManager.popBackStack()
                }
            }
            handled
        }
        dialog.window?.apply {
            // FLAG_NOT_TOUCH_MODAL lets touches outside the window reach the windows behind it,
            // and clearing FLAG_DIM_BEHIND keeps that content undimmed.
            addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        // Outside touches are forwarded rather than treated as a cancel.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val inflater = layoutInflater.inflate(R.layout.description_sheet, null, false)
        _binding = DescriptionSheetBinding.bind(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, the binding getter throws until onCreateView runs again.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding
        childFragmentManager.setFragmentResultListener(
            "dismiss_sheet_request_key",
            viewLifecycleOwner
        ) { _, _ ->
            dismiss()
        }

        // Pass link requests from the child fragment on to the parent fragment
        childFragmentManager.setFragmentResultListener(
            "handle_link_request_key",
            viewLifecycleOwner
        ) { key, bundle ->
            parentFragment?.setFragmentResult(
                key,
                bundle
            )
        }
        binding.dragHandle.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.dragHandle.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        // The height from the view model is set on the container's layout params, which are then
        // applied to standardBottomSheet.
        val params = binding.descFragContainer.layoutParams
        params.height = descViewModel.maxHeight
        binding.standardBottomSheet.layoutParams = params
        binding.btnClose.setOnClickListener { dismiss() }
        childFragmentManager.commit {
            // The sheet's own arguments are passed unchanged to the child fragment.
            replace<DescriptionFragment>(R.id.descFragContainer, args = arguments)
        }

        // The expand state is set before observing, so the first value the observer receives is
        // true and the sheet opens expanded.
        descViewModel.setDescSheetExpand(true, false)
        // true and false call ExpandedBottomSheet.expand, the false case with an extra true
        // argument. Any other value, such as null, dismisses the sheet.
        descViewModel.descriptionSheetExpand.observe(viewLifecycleOwner) { expand ->
            when (expand) {
                true -> ExpandedBottomSheet.expand(this)
                false -> ExpandedBottomSheet.expand(this, true)
                else -> dismiss()
            }
        }
    }
}
