/*
 * No-op callback that ignores each invocation and returns Unit.
 */
package tm.jan.beletvideo.ui.fragments

class PlayerFragmentLambda23 : () -> Unit {
   override fun invoke() = Unit
 }
