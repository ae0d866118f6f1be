/*
 * Dismisses the options sheet when the snackbar goes away, whatever the dismiss event.
 */
package tm.jan.beletvideo.ui.sheets

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

class SnackbarDismissCallback(private val sheet: VideoOptionsBottomSheet) :
    BaseTransientBottomBar.BaseCallback<Snackbar>() {
    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
        // Exceptions from dismiss are swallowed.
        runCatching { sheet.dismiss() }
    }
}
