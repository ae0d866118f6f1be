package tm.jan.beletvideo.ui.fragments

import android.view.View
import tm.jan.beletvideo.enums.ShareObjectType
import tm.jan.beletvideo.ui.stateModel.ShareData
import tm.jan.beletvideo.ui.util.Utils

class ShareClickListener(val fragment: PlaylistFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = fragment.requireContext()
        Utils.shareBelet(
            context,
            fragment.playlistId.orEmpty(),
            ShareObjectType.PLAYLIST,
            ShareData(currentPlaylist = fragment.playlistName)
        )
    }
}
