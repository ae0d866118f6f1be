/*
 * Runs as the coroutine body launched from the decode callback, holding the decoded result and the
 * activity. A text without the frontend port string gets an error toast, a red frame and a close.
 * Otherwise the last path segment is sent to the auth service, and on either success or failure a
 * toast is shown and the activity closes.
 */
package tm.jan.beletvideo.ui.activities

import androidx.core.content.ContextCompat
import tm.jan.beletvideo.ui.extensions.toastFromMainDispatcher
import tm.jan.beletvideo.ui.extensions.toastFromMainThread
import com.google.zxing.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import tm.jan.beletvideo.R
import tm.jan.beletvideo.api.RetrofitInstance
import tm.jan.beletvideo.api.model.QrCode
import tm.jan.beletvideo.ui.extensions.TAG

// Registers via the scanned QR code if it points to the frontend, then closes the scanner.
class ScannerActivityScanCodeClosure1x1x2(
    private val result: Result,
    private val activity: ScannerActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This is a plain substring match against the port string resource, so any text containing
        // it passes.
        if (!result.text.contains(activity.getString(R.string.belet_frontend_port))) {
            activity.toastFromMainDispatcher(R.string.error_4)
            activity.runOnUiThread {
                activity.binding.scannerView.setFrameColor(ContextCompat.getColor(activity, R.color.bv_red))
                activity.onBackPressedDispatcher.onBackPressed()
            }
            return
        }
        try {
            // The code is whatever follows the last slash, trimmed: a text ending in "/ab12 "
            // sends "ab12", and a text with no slash is sent whole.
            RetrofitInstance.authService.registerViaQRCode(QrCode(result.text.substringAfterLast("/").trim()))
        } catch (e: Exception) {
            // Any exception from the call lands here, and it ends the body after the error toast
            // and close.
            Timber.tag(scope.TAG()).e("Register error : $e")
            withContext(Dispatchers.Main) {
                activity.toastFromMainThread(R.string.error_qr_reg)
                activity.onBackPressedDispatcher.onBackPressed()
            }
            return
        }
        Timber.tag(scope.TAG()).i("Register done")
        withContext(Dispatchers.Main) {
            activity.toastFromMainThread(R.string.qr_register)
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
