/*
 * Click listener shared by two screens. caseId 0 opens the feedback sheet from the about screen,
 * and any other value opens the playing queue sheet under a player fragment. The target must match
 * the cast in its branch, or the click throws ClassCastException.
 */
package tm.jan.beletvideo.ui.activities

import android.view.View
import tm.jan.beletvideo.ui.fragments.PlayerFragment
import tm.jan.beletvideo.ui.sheets.FeedbackSheet
import tm.jan.beletvideo.ui.sheets.PlayingQueueSheet

class AboutActivityLambda5(val target: Any, val caseId: Int) : View.OnClickListener {

    // Shared listener; caseId selects which click action runs on target.
    override fun onClick(view: View?) {
        when (caseId) {
            0 -> {
                val activity = target as AboutActivity
                // The tag lookup keeps a second tap from showing a duplicate sheet.
                if (activity.supportFragmentManager.findFragmentByTag(FeedbackSheet::class.java.name) == null) {
                    FeedbackSheet().show(activity.supportFragmentManager, FeedbackSheet::class.java.name)
                }
            }
            else -> {
                val fragment = target as PlayerFragment
                if (fragment.childFragmentManager.findFragmentByTag(PlayingQueueSheet::class.java.name) == null) {
                    val queueViewModel = fragment.queueViewModel
                    val height = fragment._binding!!.rootView.height
                    // minHeight is the rootView height less the player height; for example, 1800
                    // minus 700 gives 1000.
                    queueViewModel.minHeight = height - fragment._binding!!.player.height
                    PlayingQueueSheet()
                        .show(fragment.childFragmentManager, PlayingQueueSheet::class.java.name)
                }
            }
        }
    }
}
