/*
 * Handles a response by kind. 0 writes the like count, in short format, onto the PlayerFragment's
 * like button. Any other value passes a Boolean to the FullscreenQueueSheet's listener as a
 * fragment result under a fixed request key.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult

import tm.jan.beletvideo.ui.extensions.formatShort
import tm.jan.beletvideo.ui.sheets.FullscreenQueueSheet

class PlayerLikeCountOrSheetResult(
    private val fragment: Fragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(responseData: Any?) {
        when (kind) {
            0 -> {
                val likeCount = responseData as Long?
                (fragment as PlayerFragment)._binding?.relPlayerLikeButton?.text = likeCount?.let { fragment.requireContext().formatShort(it) }
            }
            else -> {
                val subscribeTask = responseData as Boolean
                (fragment as FullscreenQueueSheet).setFragmentResult(
                    "fullscreen_sheet_request_key",
                    bundleOf("subscribeTask" to subscribeTask)
                )
            }
        }
    }
}
