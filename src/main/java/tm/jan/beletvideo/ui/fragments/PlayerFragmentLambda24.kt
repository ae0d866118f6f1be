/*
 * Callback whose id picks the action: id 0 creates and returns a
 * PlayerFragmentFullscreenDialogClosure2x1 for the player fragment, and other ids start a
 * SecondsView's fourth animator.
 */
package tm.jan.beletvideo.ui.fragments

import tm.jan.beletvideo.ui.views.player.SecondsView

class PlayerFragmentLambda24(val target: Any, val id: Int) : () -> Any? {
   override fun invoke() = when (id) {
     0 -> PlayerFragmentFullscreenDialogClosure2x1(target as PlayerFragment, (target as PlayerFragment).requireContext())
     else -> (target as SecondsView).fourthAnimator.start()
   }
 }
