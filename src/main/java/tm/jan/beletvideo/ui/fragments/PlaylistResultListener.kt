/*
 * Applies a fragment result: a non-null playlistName updates both the name field and the
 * fragment's stored name, and a true playlistTask switches the fragment into delete mode.
 */
package tm.jan.beletvideo.ui.fragments

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import tm.jan.beletvideo.databinding.FragmentPlaylistBinding

class PlaylistResultListener(val fragment: PlaylistFragment, val binding: FragmentPlaylistBinding) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val playlistName = result.getString("playlistName")
        // A missing playlistTask key reads as false.
        val playlistTask = result.getBoolean("playlistTask")
        if (playlistName != null) {
            // to ensure the string doesn't get emptied, we catch the null-able result.
            binding.playlistName.setText(playlistName)
            fragment.playlistName = playlistName
        }
        if (playlistTask) {
            // If the fragment has no activity, delete mode is skipped.
            fragment.activity?.runOnUiThread { fragment.deleteMode() }
        }
    }
}
