/*
 * Builds a bottom sheet with speed and pitch sliders that start at the parent player's current
 * playback parameters. Any change to either slider replaces the player's parameters with a new
 * pair built from both slider values. The sheet must be shown as a child of a PlayerFragment,
 * because it casts its parent fragment to reach that fragment's player.
 */
package tm.jan.beletvideo.ui.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.media3.common.PlaybackParameters
import com.google.android.material.slider.Slider
import dagger.hilt.android.AndroidEntryPoint
import tm.jan.beletvideo.R
import tm.jan.beletvideo.databinding.PlaybackBottomSheetBinding
import tm.jan.beletvideo.ui.activities.PitchSliderListener
import tm.jan.beletvideo.ui.fragments.PlayerFragment

/** The speed and pitch of the player in the PlayerFragment that shows this sheet, applied as its playback parameters. */
@AndroidEntryPoint
class PlaybackOptionsSheet : ExpandedBottomSheet() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val player = (requireParentFragment() as PlayerFragment).exoPlayer
        val binding = PlaybackBottomSheetBinding.bind(inflater.inflate(R.layout.playback_bottom_sheet, container, false))
        // Both sliders get their start values before the listeners are added, so setting those
        // values does not write parameters back to the player.
        binding.speed.value = player.playbackParameters.speed
        PitchSliderListener(binding)(player.playbackParameters.pitch)
        val onChange = Slider.OnChangeListener { _, _, _ ->
            player.playbackParameters = PlaybackParameters(binding.speed.value, binding.pitch.value)
        }
        binding.speed.addOnChangeListener(onChange)
        binding.pitch.addOnChangeListener(onChange)
        return binding.root
    }
}
