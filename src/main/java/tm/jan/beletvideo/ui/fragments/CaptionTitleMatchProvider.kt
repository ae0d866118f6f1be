package tm.jan.beletvideo.ui.fragments

import android.content.Context

import tm.jan.beletvideo.ui.util.PlayerHelper

class CaptionTitleMatchProvider(
    private val context: Context,
    private val lang: String,
    private val fragment: PlayerFragment
) : () -> Any? {

    override fun invoke(): Any? {
        return if (PlayerHelper.getCurrentCaptionTitle(context, fragment.exoPlayer).equals(lang)) ""
        else null
    }
}
