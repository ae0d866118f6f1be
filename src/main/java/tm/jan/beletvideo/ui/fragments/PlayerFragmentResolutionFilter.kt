/*
 * Accepts positive heights capped at 720 unless higher resolutions are allowed; 1080 fails when
 * they are disallowed.
 */
package tm.jan.beletvideo.ui.fragments

class PlayerFragmentResolutionFilter(private val allowHigherResolutions: Boolean) : Function1<Int, Boolean> {
    override fun invoke(height: Int): Boolean {
        return height > 0 && (allowHigherResolutions || height <= 720)
    }
}
