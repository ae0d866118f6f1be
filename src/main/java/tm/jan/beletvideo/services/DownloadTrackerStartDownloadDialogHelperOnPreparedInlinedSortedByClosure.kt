/*
 * Orders formats by ascending height, smallest first, and equal heights compare as zero. A null
 * Format throws.
 */
package tm.jan.beletvideo.services

import androidx.media3.common.Format
import kotlin.comparisons.compareValues

class DownloadTrackerStartDownloadDialogHelperOnPreparedInlinedSortedByClosure : Comparator<Format?> {
    override fun compare(first: Format?, second: Format?): Int {
        return compareValues(first!!.height, second!!.height)
    }
}
