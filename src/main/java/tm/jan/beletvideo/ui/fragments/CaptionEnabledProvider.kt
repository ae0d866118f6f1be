package tm.jan.beletvideo.ui.fragments

import tm.jan.beletvideo.ui.util.PlayerHelper

class CaptionEnabledProvider : () -> Any? {

    override fun invoke(): Any? {
        return if (!PlayerHelper.captionEnabled) ""
        else null
    }
}
