/*
 * Track-selector parameters update that disables video tracks when the captured flag is true and
 * re-enables them when it is false.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.media3.common.C
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

class PlayerFragmentLambda19(val disabled: Boolean) : (DefaultTrackSelector.Parameters.Builder) -> Unit {
   override fun invoke(builder: DefaultTrackSelector.Parameters.Builder) {
    builder.setTrackTypeDisabled(C.TRACK_TYPE_VIDEO, disabled)
   }
 }
