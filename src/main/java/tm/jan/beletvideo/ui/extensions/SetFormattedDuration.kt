package tm.jan.beletvideo.ui.extensions

import android.widget.TextView
import androidx.core.view.isVisible
import tm.jan.beletvideo.ui.util.Localization

/** Shows a duration in seconds as "m:ss" / "h:mm:ss"; hidden when the duration is unknown (0). */
fun TextView.setFormattedDuration(duration: Long) {
    isVisible = duration > 0
    text = Localization.getDurationString(duration)
}
