/*
 * A ConstraintLayout with no added behaviour, constructible from code or from XML attributes.
 */
package tm.jan.beletvideo.ui.views.player

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class PlayerFastSeekOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs)
