package tm.jan.beletvideo.ui.fragments

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Pull to refresh: reloads the genres and the sections. */
class BrowseRefreshListener(private val fragment: BrowseFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.viewModel.fetchTrendingGenres()
        fragment.contentsAdapter.refresh()
        fragment.needScroll = true
        fragment._binding?.homeRefresh?.isRefreshing = false
    }
}
