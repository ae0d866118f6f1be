/*
 * Pauses a playing player and otherwise starts playback.
 */
package tm.jan.beletvideo.ui.extensions

import androidx.media3.common.Player

fun Player.togglePlayPauseState() {
    if (isPlaying) pause() else play()
}
