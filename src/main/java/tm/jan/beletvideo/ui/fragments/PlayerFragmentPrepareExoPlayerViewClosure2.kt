/*
 * Class that only holds its owner PlayerFragment and defines no behaviour.
 */
package tm.jan.beletvideo.ui.fragments

class PlayerFragmentPrepareExoPlayerViewClosure2(val owner: PlayerFragment)
