/*
 * Lists the height of each track format in a track group, in track order.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.media3.common.Tracks

class PlayerFragmentHeightsMapper : Function1<Tracks.Group, List<Int>> {
    override fun invoke(group: Tracks.Group): List<Int> {
        return List(group.length) { index ->
            group.getTrackFormat(index).height
        }
    }
}
