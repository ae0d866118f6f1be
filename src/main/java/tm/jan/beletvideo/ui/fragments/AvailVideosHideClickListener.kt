/*
 * Click handler that hides the availVideos view in the playlist layout binding it holds.
 */
package tm.jan.beletvideo.ui.fragments

import android.view.View
import tm.jan.beletvideo.databinding.FragmentPlaylistBinding

class AvailVideosHideClickListener(val binding: FragmentPlaylistBinding) : View.OnClickListener {
    override fun onClick(v: View) {
        binding.availVideos.visibility = View.GONE
    }
}
