/*
 * Pairs a resolution's display name with its integer value.
 */
package tm.jan.beletvideo.ui.stateModel

data class VideoResolution(
    val name: String,
    val resolution: Int,
)
