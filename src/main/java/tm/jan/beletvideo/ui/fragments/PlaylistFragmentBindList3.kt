/*
 * Feeds the adapter's load states into a PlaylistLoadStatesCollector; the call suspends while
 * collection runs.
 */
package tm.jan.beletvideo.ui.fragments

import tm.jan.beletvideo.databinding.FragmentPlaylistBinding
import tm.jan.beletvideo.ui.adapters.PlaylistAdapter

suspend fun PlaylistFragment.bindListLoadStates(adapter: PlaylistAdapter, binding: FragmentPlaylistBinding) {
    adapter.loadStateFlow.collect(PlaylistLoadStatesCollector(adapter, binding, this))
}
