/*
 * Wraps a bottom sheet's dismissal as a no-argument function, so a caller can close the sheet
 * without a failing dismiss call escaping.
 */
package tm.jan.beletvideo.ui.fragments.login

import kotlinx.coroutines.CoroutineScope
import tm.jan.beletvideo.ui.sheets.BaseBottomSheet

internal class LoginFragmentFetchOTPTypesLambda0Closure1x1(
    private val  scope: CoroutineScope,
    private val  sheet: BaseBottomSheet
) : () -> Unit {

    override operator fun invoke() {
        try {
            sheet.dismiss()
        } catch (e: Throwable) {
            // a failed dismissal is ignored
        }
    }

}
