/*
 * Callback that dismisses the given sheet, dropping any exception from dismiss.
 */
package tm.jan.beletvideo.ui.sheets

class VideoOptionsBottomSheetLambda10(
    private val sheet: VideoOptionsBottomSheet
) : () -> Unit {
    override fun invoke() {
        runCatching { sheet.dismiss() }
    }
}
