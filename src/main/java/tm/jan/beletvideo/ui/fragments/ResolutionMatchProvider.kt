/*
 * Acts as a lambda that returns an empty string when the resolution's value equals expected, and
 * null otherwise; for example, 720 against 720 gives non-null.
 */
package tm.jan.beletvideo.ui.fragments

import tm.jan.beletvideo.ui.stateModel.VideoResolution

class ResolutionMatchProvider(private val expected: Int, private val resolution: VideoResolution): () -> String? {
    override fun invoke(): String? {
        return if (expected == resolution.resolution) "" else null
    }
}
