package tm.jan.beletvideo.ui.fragments

import tm.jan.beletvideo.databinding.FragmentSearchResultBinding
import tm.jan.beletvideo.ui.adapters.SearchAdapter

suspend fun observeLoadStates(
    searchAdapter: SearchAdapter,
    binding: FragmentSearchResultBinding,
    fragment: SearchResultFragment
) {
    searchAdapter.loadStateFlow.collect(
        LoadStateCollector(
            searchAdapter,
            binding,
            fragment
        )
    )
}
