/*
 * Returns an empty string when the caption title PlayerHelper reports for the fragment's exoPlayer
 * equals the given language, else null.
 */
package tm.jan.beletvideo.ui.fragments

import android.content.Context

import tm.jan.beletvideo.ui.util.PlayerHelper

class CaptionTitleMatchProvider(
    private val context: Context,
    private val lang: String,
    private val fragment: PlayerFragment
) : () -> String? {

    override fun invoke(): String? {
        return if (PlayerHelper.getCurrentCaptionTitle(context, fragment.exoPlayer).equals(lang)) ""
        else null
    }
}
