package tm.jan.beletvideo.ui.fragments

import kotlin.comparisons.compareValues
import tm.jan.beletvideo.ui.stateModel.VideoResolution

/** Implements a [Comparator] for sorting [VideoResolution]s by their resolution, highest first. */
class PlayerFragmentGetAvailableResolutionsInlinedCompareByDescendingClosure<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o2 as VideoResolution).resolution, (o1 as VideoResolution).resolution)
    }
}
