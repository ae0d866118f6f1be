/*
 * Pins track selection to a single video height by using it as both maximum and minimum, while
 * leaving width unbounded.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

class PlayerFragmentVideoSizeUpdater(private val size: Int) :
    Function1<DefaultTrackSelector.Parameters.Builder, Unit> {
    override fun invoke(builder: DefaultTrackSelector.Parameters.Builder) {
        builder.setMaxVideoSize(Int.MAX_VALUE, size)
        builder.setMinVideoSize(Int.MIN_VALUE, size)
    }
}
