/*
 * A FrameLayout with no added behaviour, constructible from code or XML attributes.
 */
package tm.jan.beletvideo.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ClickableParentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
