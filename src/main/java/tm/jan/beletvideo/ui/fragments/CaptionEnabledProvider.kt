/*
 * Returns an empty string while captions are disabled, else null.
 */
package tm.jan.beletvideo.ui.fragments

import tm.jan.beletvideo.ui.util.PlayerHelper

class CaptionEnabledProvider : () -> String? {

    override fun invoke(): String? {
        return if (!PlayerHelper.captionEnabled) ""
        else null
    }
}
