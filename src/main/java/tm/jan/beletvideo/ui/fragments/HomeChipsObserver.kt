/*
 * Rebuilds the home genre chip row each time a genre list arrives. It clears the old chips,
 * inflates one chip per genre, and checks the chip whose id matches the fragment's checkedChip. It
 * then posts BrowseFragmentLambda10 to run after the new chips are added.
 */
package tm.jan.beletvideo.ui.fragments

import com.google.android.material.chip.Chip
import tm.jan.beletvideo.R
import tm.jan.beletvideo.api.model.Genre

class HomeChipsObserver(
    private val fragment: BrowseFragment
) : (List<Genre>?) -> Unit {
    override fun invoke(value: List<Genre>?) {
        // A null list, or a null fragment binding, makes the call do nothing.
        value?.run {
            fragment._binding?.let {
                val homeChips = it.homeChips
                // The old chips are removed first, so repeated lists never stack duplicate chips.
                if (homeChips.childCount >= 1)
                    homeChips.removeViews(0, homeChips.childCount)
                for (genre in value) {
                    val chip =
                        fragment.layoutInflater.inflate(
                            R.layout.single_home_chip,
                            homeChips,
                            false
                        ) as Chip
                    chip.id = genre.id
                    chip.tag = genre.id.toString()
                    chip.text = genre.title
                    // If no genre id equals checkedChip, every chip starts unchecked.
                    chip.isChecked = genre.id == fragment.checkedChip
                    homeChips.addView(chip)
                }
                homeChips.post(BrowseFragmentLambda10(it, fragment))
            }
        }
    }
}
