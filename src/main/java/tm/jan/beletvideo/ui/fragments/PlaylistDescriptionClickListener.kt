/*
 * Click handler that opens a sheet showing the playlist's description, so that only one such sheet
 * is open at a time.
 */
package tm.jan.beletvideo.ui.fragments

import android.view.View
import androidx.core.os.bundleOf
import tm.jan.beletvideo.api.model.PlaylistInfo
import tm.jan.beletvideo.ui.sheets.PlaylistDescriptionSheet

class PlaylistDescriptionClickListener(private val fragment: PlaylistFragment, private val info: PlaylistInfo) : View.OnClickListener {
    override fun onClick(v: View?) {
        // check if PlaylistDescriptionSheet is not already visible
        val playlistDescriptionSheet = fragment.childFragmentManager.findFragmentByTag(PlaylistDescriptionSheet::class.java.name)
        // The class name is the tag both for this lookup and for show, so repeated taps while the
        // sheet is attached do nothing.
        if (playlistDescriptionSheet == null) {
            // create new bundle for PlaylistDescription fragment
            val playlistDescriptionBundle = bundleOf("playlistDesc" to info.description)
            val playlistDescriptionSheet =
                PlaylistDescriptionSheet().apply {
                    arguments = playlistDescriptionBundle
                }
            // The sheet is added to the fragment's childFragmentManager, which is the manager the
            // lookup above searches.
            playlistDescriptionSheet.show(fragment.childFragmentManager, PlaylistDescriptionSheet::class.java.name)
        }
    }
}
