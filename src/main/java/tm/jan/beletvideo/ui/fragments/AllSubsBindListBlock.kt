package tm.jan.beletvideo.ui.fragments

import tm.jan.beletvideo.databinding.FragmentAllSubsBinding
import tm.jan.beletvideo.ui.adapters.ChannelsAdapter

class AllSubsBindListBlock(val channelAdapter: ChannelsAdapter,
                           val thisBindList: FragmentAllSubsBinding,
                           val fragment: AllSubsFragment) {
    // Feeds the adapter's load states into the collector that updates the list UI.
    suspend fun collectLoadState() {
        channelAdapter.loadStateFlow.collect(
            BindListCollector(channelAdapter, thisBindList, fragment))
    }
}
