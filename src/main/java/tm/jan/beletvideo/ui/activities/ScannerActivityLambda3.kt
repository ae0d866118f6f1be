/*
 * Runs on the UI thread after a successful decode and paints the scanner frame yellow.
 */
package tm.jan.beletvideo.ui.activities

import androidx.core.content.ContextCompat
import tm.jan.beletvideo.R

class ScannerActivityLambda3 (private val activity: ScannerActivity) :
    Runnable {
        override fun run() {
            activity.binding.scannerView.setFrameColor(ContextCompat.getColor(activity, R.color.bv_yellow_82))
        }
}
