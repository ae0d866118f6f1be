/*
 * Applies a quality choice: the chosen resolution's height goes to the player, and its name is
 * saved as the default quality.
 */
package tm.jan.beletvideo.ui.fragments

import tm.jan.beletvideo.ui.stateModel.VideoResolution
import tm.jan.beletvideo.ui.util.PreferenceHelper

class PlayerFragmentOnQualityClickedClosure2(
    private val resolutions: List<VideoResolution>,
    private val owner: PlayerFragment
) : suspend (Int) -> Unit {
    override suspend fun invoke(selectedIndex: Int) {
        val height = resolutions[selectedIndex].resolution
        owner.setPlayerResolution(height, true)
        // Only names containing "0p", such as "720p", are stored; any other name saves an empty
        // string.
        val value = if (resolutions[selectedIndex].name.contains("0p")) resolutions[selectedIndex].name else ""
        PreferenceHelper.putString("default_quality", value)
    }
}
