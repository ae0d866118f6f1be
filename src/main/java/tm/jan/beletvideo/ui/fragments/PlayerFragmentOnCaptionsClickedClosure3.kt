/*
 * Handles a caption menu choice, where index 0 means off and each later index maps to
 * captionLanguages shifted by one.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.media3.common.C
import com.google.android.material.snackbar.Snackbar
import tm.jan.beletvideo.R
import tm.jan.beletvideo.ui.extensions.updateParameters
import tm.jan.beletvideo.ui.util.PlayerHelper

class PlayerFragmentOnCaptionsClickedClosure3(
    private val captionLanguages: List<String>,
    private val owner: PlayerFragment
) : suspend (Int) -> Unit {
    override suspend fun invoke(selectedIndex: Int) {
        if (selectedIndex == 0) {
            // Choosing off while captions are already disabled only shows a short snackbar, since
            // -1 is LENGTH_SHORT.
            if (PlayerHelper.captionEnabled) owner.toggleCaptions(false)
            else Snackbar.make(owner.binding.rootView, R.string.captions_off, -1).show()
        } else {
            // Index 1 maps to captionLanguages[0], index 2 to captionLanguages[1], and so on.
            val lang = captionLanguages[selectedIndex - 1]
            owner.trackSelector.updateParameters {
                setPreferredTextLanguage(lang)
                setPreferredTextRoleFlags(C.ROLE_FLAG_CAPTION)
            }
            // With captions already on, the new preference is applied and the selected caption is
            // shown after 500 ms; otherwise captions are turned on.
            if (PlayerHelper.captionEnabled) owner.handler.postDelayed(
                PlayerFragmentShowSelectedCaptionInlinedPostDelayedDefaultClosure(owner), 500
            )
            else owner.toggleCaptions(true)
        }
    }
}
