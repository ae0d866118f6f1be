/*
 * Handles a swipe on the library's refresh layout by turning the spinner on and asking the view
 * model to fetch the library again.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * OnRefreshListener to refresh library content
 * @see SwipeRefreshLayout.OnRefreshListener
 */
class LibraryFragmentLambda8(private val fragment: LibraryFragment) :
    SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment._binding!!.libraryRefresh.isRefreshing = true
        fragment.libraryViewModel.fetchLibrary()
    }
}
