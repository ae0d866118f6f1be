/*
 * Applies a rating status to the like and dislike controls of both the inline layout and the
 * fullscreen player. Nothing changes while _binding is null, or for a null or unlisted status.
 */
package tm.jan.beletvideo.ui.fragments

import tm.jan.beletvideo.enums.RateStatus
import kotlin.jvm.functions.Function1

class PlayerFragmentExternalSyntheticLambda51(private val element: PlayerFragment): Function1<RateStatus?, Unit> {

    override fun invoke(status: RateStatus?) {
        element._binding?.apply {
            when (status) {
                RateStatus.CLICK_AGAIN -> {
                    relPlayerLikeButton.isClickable = false
                    relPlayerDislikeButton.isClickable = false
                    // The fullscreen controls are reached through playerBinding here without null
                    // checks, while BACK_TO_NORMAL sets their checked state through player.binding
                    // with null checks.
                    element.playerBinding.fullscreenLike.isClickable = false
                    element.playerBinding.fullscreenDislike.isClickable = false
                }
                RateStatus.CAN_CLICK -> {
                    relPlayerLikeButton.isClickable = true
                    relPlayerDislikeButton.isClickable = true
                    element.playerBinding.fullscreenLike.isClickable = true
                    element.playerBinding.fullscreenDislike.isClickable = true
                }
                // Checked state comes back from the view model, where null counts as unchecked.
                // For example, isLiked true and isDisliked null leave like checked and dislike
                // cleared. All four controls then accept clicks again.
                RateStatus.BACK_TO_NORMAL -> {
                    relPlayerLikeButton.isChecked = element.viewModel.isLiked.value == true
                    player.binding?.fullscreenLike?.isChecked = element.viewModel.isLiked.value == true
                    relPlayerDislikeButton.isChecked = element.viewModel.isDisliked.value == true
                    player.binding?.fullscreenDislike?.isChecked = element.viewModel.isDisliked.value == true
                    relPlayerLikeButton.isClickable = true
                    relPlayerDislikeButton.isClickable = true
                    element.playerBinding.fullscreenLike.isClickable = true
                    element.playerBinding.fullscreenDislike.isClickable = true
                }
                else -> {}
            }
        }
    }
}
