/*
 * Applies an audio track choice: the selected index picks a language and role-flags pair, which
 * becomes the track selector's preferred audio language and role flags.
 */
package tm.jan.beletvideo.ui.fragments

class PlayerFragmentOnAudioTrackClickedClosure2(
    private val audioLanguagesAndRoleFlags: List<Pair<String, Int>>,
    private val owner: PlayerFragment
) : suspend (Int) -> Unit {
    override suspend fun invoke(selectedIndex: Int) {
        // An index outside the list throws IndexOutOfBoundsException.
        val preference = audioLanguagesAndRoleFlags[selectedIndex]
        owner.trackSelector.setParameters(
            owner.trackSelector.parameters
                .buildUpon()
                .setPreferredAudioLanguage(preference.first)
                .setPreferredAudioRoleFlags(preference.second)
        )
    }
}
