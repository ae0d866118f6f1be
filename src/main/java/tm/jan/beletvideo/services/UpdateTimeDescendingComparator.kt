/*
 * Orders downloads by updateTimeMs, newest first, by swapping the operands. A null entry throws.
 */
package tm.jan.beletvideo.services

import androidx.media3.exoplayer.offline.Download
import kotlin.comparisons.compareValues

class UpdateTimeDescendingComparator : Comparator<Download?> {
    override fun compare(first: Download?, second: Download?): Int {
        return compareValues(second!!.updateTimeMs, first!!.updateTimeMs)
    }
}
