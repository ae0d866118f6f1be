/*
 * Stand-in for the camera code scanner (com.budiyev.android.codescanner, which the registry does not
 * serve under either group id). Only the members the app uses. There is no camera: it holds the
 * settings and callbacks and never decodes on its own; decode(text) feeds it a scanned code.
 */
package com.budiyev.android.codescanner

import android.content.Context
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result

class CodeScanner(val context: Context, val scannerView: CodeScannerView) {
    var camera: Int = CAMERA_BACK
    var formats: List<BarcodeFormat> = ALL_FORMATS
    var autoFocusMode: AutoFocusMode = AutoFocusMode.SAFE
    var scanMode: ScanMode = ScanMode.SINGLE
    var isAutoFocusEnabled: Boolean = true
    var isFlashEnabled: Boolean = false
    var decodeCallback: DecodeCallback? = null
    var errorCallback: ErrorCallback? = null
    var isPreviewActive: Boolean = false
        private set

    fun startPreview() {
        isPreviewActive = true
    }

    fun releaseResources() {
        isPreviewActive = false
    }

    /** Feeds [text] as a scanned QR code: runs the decode callback while the preview runs; SINGLE mode then stops it, as after a real scan. */
    fun decode(text: String) {
        if (!isPreviewActive) return
        if (scanMode == ScanMode.SINGLE) isPreviewActive = false
        decodeCallback?.onDecoded(Result(text, text.toByteArray(), null, BarcodeFormat.QR_CODE))
    }

    companion object {
        const val CAMERA_BACK = -1
        @JvmField
        val ALL_FORMATS: List<BarcodeFormat> = BarcodeFormat.values().toList()
    }
}
