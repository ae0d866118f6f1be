/*
 * Holds one of two bindings for a bottom-sheet row. BottomSheetAdapter sets only the one matching
 * the view type and leaves the other null.
 */
package tm.jan.beletvideo.ui.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tm.jan.beletvideo.databinding.BottomSheetItemBinding
import tm.jan.beletvideo.databinding.BottomSheetMainItemBinding

class BottomSheetViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var mainOptionBinding: BottomSheetMainItemBinding? = null
    var optionBinding: BottomSheetItemBinding? = null
}
