/*
 * Stand-ins for the camera code scanner's callbacks and modes (com.budiyev.android.codescanner).
 */
package com.budiyev.android.codescanner

import com.google.zxing.Result

fun interface DecodeCallback {
    fun onDecoded(result: Result)
}

fun interface ErrorCallback {
    fun onError(error: Throwable)
}

enum class AutoFocusMode { SAFE }

enum class ScanMode { SINGLE, CONTINUOUS }
