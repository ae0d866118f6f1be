/*
 * Click listener that toggles play and pause on the player fragment's ExoPlayer for id 0, and for
 * any other id collapses an end-claim fragment's claim sheet by clearing its state flow.
 */
package tm.jan.beletvideo.ui.fragments

import android.view.View
import androidx.fragment.app.Fragment
import tm.jan.beletvideo.ui.extensions.togglePlayPauseState
import tm.jan.beletvideo.ui.fragments.appeal.EndClaimFragment

class PlayerFragmentLambda12(val fragment: Fragment, val id: Int) : View.OnClickListener
 {
   override fun onClick(v: View) {
     when (id) {
       0 -> (fragment as PlayerFragment).exoPlayer.togglePlayPauseState()
       else -> (fragment as EndClaimFragment)
        .viewModel.claimSheetExpand.let { stateFlow ->
          val current = stateFlow.value
          // Writes null only when a value is present, so an already-cleared flow gets no new
          // assignment.
          current?.let { stateFlow.value = null }
        }
     }
   }
 }
