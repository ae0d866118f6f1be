/*
 * Reads the player preferences and names the tracks the player has currently selected. For the
 * requested track type, the title comes from the first selected track of the first selected group.
 * That title is the format's label, or else its language named in the primary locale of the
 * context's configuration. The result is null when nothing of that type is selected or the format
 * has neither a label nor a language.
 */
package tm.jan.beletvideo.ui.util

import android.content.Context
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.Player
import java.util.Locale

/** Player preferences and the titles of the selected tracks. */
object PlayerHelper {
    val autoFullscreenEnabled: Boolean
        get() = PreferenceHelper.getBoolean("auto_fullscreen", false)

    var captionEnabled: Boolean
        get() = PreferenceHelper.getBoolean("caption_enabled", false)
        set(value) = PreferenceHelper.putBoolean("caption_enabled", value)

    /**
     * Counts any text group that holds at least one track, whether or not it is selected.
     */
    fun hasCaptions(player: Player): Boolean =
        player.currentTracks.groups.any { it.type == C.TRACK_TYPE_TEXT && it.length > 0 }

    fun getCurrentCaptionTitle(context: Context, player: Player): String? =
        getSelectedTrackTitle(context, player, C.TRACK_TYPE_TEXT)

    fun getCurrentAudioTrackTitle(context: Context, player: Player): String? =
        getSelectedTrackTitle(context, player, C.TRACK_TYPE_AUDIO)

    private fun getSelectedTrackTitle(context: Context, player: Player, trackType: Int): String? {
        // Only the first selected group of the type is considered, and within it the first
        // selected track.
        val group = player.currentTracks.groups.firstOrNull { it.type == trackType && it.isSelected } ?: return null
        val format = (0 until group.length).firstOrNull { group.isTrackSelected(it) }?.let { group.getTrackFormat(it) }
            ?: return null
        return getTrackTitle(context, format)
    }

    // The track's label, else its language in the app's locale
    fun getTrackTitle(context: Context, format: Format): String? =
        format.label ?: format.language?.let {
            Locale.forLanguageTag(it).getDisplayLanguage(context.resources.configuration.locales[0])
        }
}
