/*
 * Callable that writes each received float into the bottom sheet's pitch control.
 */
package tm.jan.beletvideo.ui.activities

import tm.jan.beletvideo.databinding.PlaybackBottomSheetBinding

class PitchSliderListener(private val binding: PlaybackBottomSheetBinding) : (Float) -> Unit {
    override fun invoke(newValue: Float) {
        binding.pitch.value = newValue
    }
}
