/*
 * Posts an empty fragment result under a fixed request key for whichever listener holds that key,
 * then closes the sheet.
 */
package tm.jan.beletvideo.ui.sheets

import android.os.Bundle
import androidx.fragment.app.setFragmentResult

class VideoOptionsBottomSheetLambda5(private val sheet: VideoOptionsBottomSheet) : () -> Unit {
    override fun invoke() {
        with(sheet) {
            setFragmentResult("video_options_sheet_request_key", Bundle(0))
            runCatching {
                dismiss()
            }
        }
    }
}
