/*
 * On click, starts RegisterActivity from the library fragment's context, with an intent carrying a
 * "fromFragment" string extra of "library"; the fragment gets no result back afterwards.
 */
package tm.jan.beletvideo.ui.fragments

import android.content.Intent
import android.view.View
import tm.jan.beletvideo.ui.activities.RegisterActivity

/**
 * OnClickListener for user registration button in [LibraryFragment]
 */
class LibraryFragmentLambda6(private val fragment: LibraryFragment) :
    View.OnClickListener {

    override fun onClick(view: View) {
        fragment.startActivity(
            Intent(fragment.requireContext(), RegisterActivity::class.java)
                .also {
                    it.putExtra("fromFragment", "library")
                }
        )
    }
}
