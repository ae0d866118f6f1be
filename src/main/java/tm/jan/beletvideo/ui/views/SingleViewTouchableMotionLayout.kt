/*
 * A MotionLayout with no overrides; JvmOverloads supplies the context-and-attributes constructor
 * that XML inflation calls.
 */
package tm.jan.beletvideo.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.motion.widget.MotionLayout

class SingleViewTouchableMotionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MotionLayout(context, attrs)
