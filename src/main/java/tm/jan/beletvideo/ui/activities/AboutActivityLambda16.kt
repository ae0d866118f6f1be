package tm.jan.beletvideo.ui.activities

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.widget.Toast

import tm.jan.beletvideo.R

class AboutActivityLambda16 (val context: Context, val text: String) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // Create a new ClipData object containing the text to copy.
        val clip = ClipData.newPlainText(context.getString(R.string.copied), text)

        // Set the clip data in the clipboard.
        clipboard.setPrimaryClip(clip)
        Toast.makeText(context, R.string.copied, Toast.LENGTH_SHORT).show()
    }
}
