/*
 * A Media3 DefaultTimeBar with nothing added; @UnstableApi passes Media3's unstable-API opt-in on
 * to its users.
 */
package tm.jan.beletvideo.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.DefaultTimeBar

@UnstableApi
class AdTimeBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : DefaultTimeBar(context, attrs)
