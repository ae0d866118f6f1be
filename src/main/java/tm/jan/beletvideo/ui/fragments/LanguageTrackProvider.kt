/*
 * Acts as a lambda that returns an empty string when the player's current audio track title equals
 * the given language, and null otherwise.
 */
package tm.jan.beletvideo.ui.fragments

import android.content.Context

import tm.jan.beletvideo.ui.util.PlayerHelper

class LanguageTrackProvider(private val context: Context, private val language: String,
                            private val fragment: PlayerFragment): () -> String? {
    /**
     * Only null versus non-null carries meaning here, not the returned text.
     */
    override fun invoke(): String? {
        return if (PlayerHelper.getCurrentAudioTrackTitle(
            context,
            fragment.exoPlayer
        ) == language
        ) "" else null
    }
}
