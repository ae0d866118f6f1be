/*
 * Click listener whose id picks the action: id 0 animates the player fragment's motion layout down
 * and then closes the mini player, and any other id sends back navigation through an agency
 * activity.
 */
package tm.jan.beletvideo.ui.fragments

import android.view.View
import tm.jan.beletvideo.ui.activities.AgencyActivity
import tm.jan.beletvideo.ui.extensions.animateDown

class PlayerFragmentLambda1(val target: Any, val id: Int) : View.OnClickListener
 {
   override fun onClick(v: View) {
     when (id) {
       0 -> {
         val fragment = this.target as PlayerFragment
         // Does nothing when the binding is already null, so no close happens.
         fragment._binding?.playerMotionLayout?.animateDown { fragment.closeMiniPlayer() }
       }
       else -> {
         (target as AgencyActivity).onBackPressedDispatcher.onBackPressed()
       }
     }
   }
 }
