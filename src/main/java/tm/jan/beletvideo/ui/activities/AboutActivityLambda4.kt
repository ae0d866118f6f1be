/*
 * One listener class serves three screens, and the integer given at construction picks the branch.
 * Each branch casts target to the type it expects, so a mismatched pair throws ClassCastException
 * on click. Branch 0 opens the terms page in an in-app web view, branch 1 closes a playlist
 * dialog, and any other value opens the description sheet over a player.
 */
package tm.jan.beletvideo.ui.activities

import android.content.Intent
import android.view.View
import tm.jan.beletvideo.R
import tm.jan.beletvideo.ui.dialogs.CreatePlaylistDialog
import tm.jan.beletvideo.ui.fragments.PlayerFragment
import tm.jan.beletvideo.ui.sheets.DescriptionSheet

class AboutActivityLambda4(val target: Any, val caseId: Int) : View.OnClickListener {

    // Shared listener; caseId selects which click action runs on target.
    override fun onClick(view: View?) {
        when (caseId) {
            0 -> {
                val activity = target as AboutActivity
                val title = activity.getString(R.string.terms_of_use)
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra("web_url", "https://legal.example/terms-of-use/video?mobilewebview=true")
                intent.putExtra("web_title", title)
                activity.startActivity(intent)
            }
            1 -> {
                val dialog = target as CreatePlaylistDialog
                dialog.dismiss()
            }
            else -> {
                val fragment = target as PlayerFragment
                // Nothing opens during offline playback or while a sheet with this tag is already
                // shown, so repeated taps never stack two sheets.
                if (!fragment.isOfflinePlayer && fragment.childFragmentManager
                        .findFragmentByTag(DescriptionSheet::class.java.name) == null
                ) {
                    val descViewModel = fragment.descViewModel
                    val height = fragment._binding!!.root.height
                    // The sheet's height limit is the root height minus the player height; for
                    // example, 2000 minus 600 gives 1400.
                    descViewModel.maxHeight = height - fragment._binding!!.player.height
                    DescriptionSheet()
                        .show(fragment.childFragmentManager, DescriptionSheet::class.java.name)
                }
            }
        }
    }
}
