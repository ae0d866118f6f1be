/*
 * Runs on the UI thread after a camera error in the scanner: it paints the scanner frame red,
 * closes the screen through the back dispatcher, then logs the error message under the scanner's
 * tag.
 */
package tm.jan.beletvideo.ui.activities

import androidx.core.content.ContextCompat
import com.budiyev.android.codescanner.CodeScanner
import timber.log.Timber
import tm.jan.beletvideo.R
import tm.jan.beletvideo.ui.extensions.TAG

class ScannerActivityLambda2 (private val activity: ScannerActivity, private val scanner: CodeScanner , private val e: Throwable) :
    Runnable {
        override fun run() {
            activity.binding.scannerView.setFrameColor(
                ContextCompat.getColor(
                    activity,
                    R.color.bv_red
                )
            )
            activity.onBackPressedDispatcher.onBackPressed()
            Timber.tag(scanner.TAG())
                .e("Camera initialization error: ${e.message}")
        }
}
