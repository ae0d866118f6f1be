/*
 * Formats a byte count in 1024-based units with one decimal.
 */
package tm.jan.beletvideo.ui.extensions

import java.util.Locale
import kotlin.math.log10
import kotlin.math.pow

/** A byte count as "12.3 MB". */
fun formatFileSize(bytes: Long): String {
    if (bytes <= 0) return "0 B"
    val units = arrayOf("B", "KB", "MB", "GB", "TB")
    // For 1_500_000 bytes the log ratio is 2.05, so group is 2 and the text is "1.4 MB". Sizes
    // beyond TB stay in TB.
    val group = (log10(bytes.toDouble()) / log10(1024.0)).toInt().coerceAtMost(units.lastIndex)
    return String.format(Locale.getDefault(), "%.1f %s", bytes / 1024.0.pow(group), units[group])
}
