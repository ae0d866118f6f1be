package tm.jan.beletvideo.ui.sheets

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/** The item listener of a [BaseBottomSheet]: runs [listener] with the clicked position, then closes the sheet. */
class BaseBottomSheetLambda1(
    private val sheet: BaseBottomSheet,
    private val listener: (suspend (Int) -> Unit)?
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        sheet.lifecycleScope.launch {
            listener?.invoke(position)
            runCatching { sheet.dismiss() }
        }
    }
}
