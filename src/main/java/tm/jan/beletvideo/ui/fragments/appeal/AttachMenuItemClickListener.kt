/*
 * Routes the attach popup menu's two items to launchers supplied by the caller. The file item
 * opens a document picker limited to PDF and Word MIME types, and the photo item opens the visual
 * media picker restricted to images.
 */
package tm.jan.beletvideo.ui.fragments.appeal

import android.view.MenuItem
import android.widget.PopupMenu

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

import tm.jan.beletvideo.R

class AttachMenuItemClickListener(
    private val pickFile: ActivityResultLauncher<Array<String>>,
    private val pickMedia: ActivityResultLauncher<PickVisualMediaRequest>
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.attach_file -> {
                pickFile.launch(
                    arrayOf(
                        "application/pdf",
                        "application/msword",
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                    )
                )
            }

            R.id.attach_photo -> {
                pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            }
        }
        // True is returned for every item, including a null item or an unmatched id, so the click
        // always counts as handled.
        return true
    }
}
