/*
 * Turns a track height into a resolution labeled with a p suffix, so 720 becomes "720p".
 */
package tm.jan.beletvideo.ui.fragments

import tm.jan.beletvideo.ui.stateModel.VideoResolution

class PlayerFragmentResolutionMapper : Function1<Int, VideoResolution> {
    override fun invoke(height: Int): VideoResolution {
        return VideoResolution("${height}p", height)
    }
}
