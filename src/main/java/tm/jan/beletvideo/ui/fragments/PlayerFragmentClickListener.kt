/*
 * Handles clicks for two unrelated targets, picked by classId. With 0, the target is a
 * PlayerFragment, and the click opens RegisterActivity with the current video id. With any other
 * value, the target is an audio track selection adapter, and the click puts audio track choice
 * back to automatic.
 */
package tm.jan.beletvideo.ui.fragments

import android.content.Intent
import android.view.View
import androidx.media3.common.C.TRACK_TYPE_AUDIO
import androidx.media3.common.Player
import androidx.media3.ui.PlayerControlView
import tm.jan.beletvideo.R
import tm.jan.beletvideo.ui.activities.RegisterActivity

class PlayerFragmentClickListener(
    private val target: Any,
    private val classId: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (classId) {
            0 -> {
                // The cast happens at click time, so a target that does not match classId throws a
                // ClassCastException only when clicked.
                val fragment = target as PlayerFragment
                val intent = Intent(fragment.requireContext(), RegisterActivity::class.java)
                intent.putExtra("fromFragment", "videoPlayer")
                intent.putExtra("videoId", fragment.videoId)
                fragment.startActivity(intent)
            }
            else -> {
                (target as PlayerControlView.AudioTrackSelectionAdapter).playerControlView.also { view ->
                    val exoPlayer = view.player
                    // The parameters change only if a player is attached and allows setting them;
                    // otherwise the click does nothing.
                    if (exoPlayer?.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS) == true) {
                        // Clearing audio overrides and re-enabling the audio track type leaves the
                        // player free to choose the audio track.
                        view.player!!.trackSelectionParameters =
                            view.player!!.trackSelectionParameters.buildUpon()
                                .clearOverridesOfType(TRACK_TYPE_AUDIO)
                                .setTrackTypeDisabled(TRACK_TYPE_AUDIO, /* disabled= */ false)
                                .build()
                        // Settings row 1 shows the auto label, then the settings popup closes.
                        view.settingsAdapter.subTexts[1] =
                            view.resources.getString(R.string.exo_track_selection_auto)
                        view.settingsWindow.dismiss()
                    }
                }
            }
        }
    }
}
