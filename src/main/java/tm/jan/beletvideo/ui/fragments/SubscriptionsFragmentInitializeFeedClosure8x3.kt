package tm.jan.beletvideo.ui.fragments

import androidx.paging.CombinedLoadStates

import kotlinx.coroutines.flow.FlowCollector

// Scrolls the feed back to the first item for every load state it receives
class SubscriptionsFragmentInitializeFeedClosure8x3(private val fragment: SubscriptionsFragment) : FlowCollector<CombinedLoadStates> {
    override suspend fun emit(value: CombinedLoadStates) {
        fragment._binding?.subFeed?.scrollToPosition(0)
    }
}
