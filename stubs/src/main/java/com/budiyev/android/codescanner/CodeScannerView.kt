/*
 * Stand-in for the camera code scanner's view (com.budiyev.android.codescanner). A plain FrameLayout
 * so that the layout inflates; it keeps the frame colour the app sets.
 */
package com.budiyev.android.codescanner

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout

class CodeScannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var frameColor: Int = Color.WHITE

    fun getFrameColor(): Int = frameColor

    fun setFrameColor(color: Int) {
        frameColor = color
        invalidate()
    }
}
