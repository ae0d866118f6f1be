package tm.jan.beletvideo.ui.extensions

import android.content.res.Resources
import kotlin.math.roundToInt

/** Converts density-independent pixels to pixels with the device's display density. */
fun Float.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).roundToInt()

@JvmName("dpToPxOf")
fun dpToPx(dp: Float): Int = dp.dpToPx()
