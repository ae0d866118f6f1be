/*
 * Changes the track selector parameters starting from the current ones, so fields not set keep
 * their values.
 */
package tm.jan.beletvideo.ui.extensions

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

fun DefaultTrackSelector.updateParameters(actions: DefaultTrackSelector.Parameters.Builder.() -> Unit) {
    setParameters(buildUponParameters().apply(actions))
}
