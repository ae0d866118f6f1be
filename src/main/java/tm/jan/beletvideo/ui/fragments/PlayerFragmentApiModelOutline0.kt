/*
 * Declares an empty class with no members or behavior.
 */
package tm.jan.beletvideo.ui.fragments

class PlayerFragmentApiModelOutline0
