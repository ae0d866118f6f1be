/*
 * Wraps a PlayerFragment as a no-argument function reference named killPlayerFragment, so invoking
 * it calls that method.
 */
package tm.jan.beletvideo.ui.fragments

import kotlin.jvm.internal.FunctionReferenceImpl

class PlayerFragmentKillCallback(receiver: Any) :
    FunctionReferenceImpl(
        0,
        receiver,
        PlayerFragment::class.java,
        "killPlayerFragment",
        "killPlayerFragment()V",
        0
    ),
    () -> Any? {

    override fun invoke() {
        // The receiver must be a PlayerFragment, or this cast throws.
        val fragment: PlayerFragment = this.receiver as PlayerFragment
        fragment.killPlayerFragment()
    }
}
