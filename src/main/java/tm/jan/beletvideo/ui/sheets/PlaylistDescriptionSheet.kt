/*
 * A bottom sheet that shows the playlist description it receives through its arguments. Links in
 * the text are made clickable and open in an outside app through an ACTION_VIEW intent.
 */
package tm.jan.beletvideo.ui.sheets

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import tm.jan.beletvideo.R
import tm.jan.beletvideo.databinding.PlaylistDescriptionSheetBinding
import tm.jan.beletvideo.ui.util.Utils

class PlaylistDescriptionSheet : Hilt_PlaylistDescriptionSheet() {
    private var description: String? = ""
    private lateinit var binding: PlaylistDescriptionSheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Becomes null when the "playlistDesc" argument or the arguments bundle is missing.
        description = arguments?.getString("playlistDesc")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without a parent and then bound, and the sheet's root view comes
        // from this binding.
        binding = PlaylistDescriptionSheetBinding.bind(
            layoutInflater.inflate(
                R.layout.playlist_description_sheet, null, false
            )
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.plSheetDesc.setText(description)
        // Link setup runs only when there is a description. handleLink is passed as the handler
        // that is called when a link is tapped.
        description?.let { Utils.setupDescription(binding.plSheetDesc, it, ::handleLink) }
    }

    private fun handleLink(url: String?) {
        val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // startActivity throws when no app can handle the URI. Catching that error keeps the sheet
        // open.
        try {
            startActivity(i)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
