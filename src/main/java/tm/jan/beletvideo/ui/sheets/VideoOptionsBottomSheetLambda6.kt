/*
 * Shares the sheet's video through Utils.shareBelet as a VIDEO object, passing only its title in
 * ShareData, then closes the sheet.
 */
package tm.jan.beletvideo.ui.sheets

import tm.jan.beletvideo.enums.ShareObjectType
import tm.jan.beletvideo.ui.stateModel.ShareData
import tm.jan.beletvideo.ui.util.Utils

class VideoOptionsBottomSheetLambda6(private val sheet: VideoOptionsBottomSheet) : () -> Unit {
    override fun invoke() {
        Utils.shareBelet(
            sheet.requireContext(),
            sheet.videoId,
            ShareObjectType.VIDEO,
            ShareData(
                null, sheet.video.title,
                null
            )
        )
        // Dismiss errors are ignored.
        runCatching { sheet.dismiss() }
    }
}
