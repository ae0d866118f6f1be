/*
 * Finds the home bar's view whose tag is the checked chip's id and posts a scroll that shifts it
 * toward the screen middle; only case 0 acts.
 */
package tm.jan.beletvideo.ui.fragments

import android.content.res.Resources
import android.view.View
import com.google.android.material.chip.ChipGroup
import tm.jan.beletvideo.ui.extensions.dpToPx
import tm.jan.beletvideo.ui.util.UtilsScrollToCenterClosure

class HomeFragmentLambda11(
    val switching_field: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {

    override fun run() {
        when (switching_field) {
            0 -> {
                val fragment = target as HomeFragment
                val group = argument as ChipGroup
                // Stops if the binding is already cleared.
                val horizontalScrollView = fragment._binding?.homeBar ?: return

                val view = horizontalScrollView.findViewWithTag<View>(group.checkedChipId.toString())
                if (view != null) {
                    val hPosition = view.left

                    val coordinateHome = dpToPx(72f)
                    val coordinateAndWidth = hPosition + coordinateHome

                    val scrollX = Resources.getSystem().displayMetrics.widthPixels / 2
                    // The shift stays 0 until the chip's left edge plus the 72dp offset reaches
                    // half the screen width, so left-side chips stay put. For example, with 744px
                    // against a 540px half-width, the shift is 204 plus half the view width.
                    val shiftByView = if (coordinateAndWidth >= scrollX) (coordinateAndWidth - scrollX) + (view.width / 2) else 0

                    horizontalScrollView.post(UtilsScrollToCenterClosure(horizontalScrollView, shiftByView, view))
                }
            }
        }
    }
}
