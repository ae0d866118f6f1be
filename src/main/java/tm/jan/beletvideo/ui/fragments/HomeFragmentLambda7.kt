/*
 * Rebuilds the home chip group from a genre list, one chip per genre, then posts a centering step.
 */
package tm.jan.beletvideo.ui.fragments

import com.google.android.material.chip.Chip
import tm.jan.beletvideo.R
import tm.jan.beletvideo.api.model.Genre

/** Fills the home chip group with the trending genres. */
class HomeFragmentLambda7(private val fragment: HomeFragment) : (List<Genre>?) -> Unit {
    override fun invoke(list: List<Genre>?) {
        if (list == null) return
        // Returns quietly if the view binding is already gone.
        val binding = fragment._binding ?: return
        val homeChips = binding.homeChips
        if (homeChips.childCount >= 1) {
            homeChips.removeViews(0, homeChips.childCount)
        }
        for (genre in list) {
            val chip = fragment.layoutInflater.inflate(R.layout.single_home_chip, homeChips, false) as Chip
            // Each genre id serves as both the chip's view id and its string tag, so chips can be
            // found either way.
            chip.id = genre.id
            val id = genre.id
            chip.tag = id.toString()
            chip.text = genre.title
            // Only the chip whose id equals the fragment's checkedChip starts checked.
            chip.isChecked = id == fragment.checkedChip
            homeChips.addView(chip)
        }
        // Posting runs the centering on a later UI-thread pass, after all chips were added.
        homeChips.post(CenterChipRunnable(0, binding, fragment))
    }
}
