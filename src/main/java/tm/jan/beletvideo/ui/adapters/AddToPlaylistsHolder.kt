/*
 * Wraps one playlist row binding as a RecyclerView view holder whose item view is the binding's
 * rootView.
 */
package tm.jan.beletvideo.ui.adapters

import androidx.recyclerview.widget.RecyclerView

import tm.jan.beletvideo.databinding.PlaylistRowSheetBinding

class AddToPlaylistsHolder(val binding: PlaylistRowSheetBinding) : RecyclerView.ViewHolder(binding.rootView)
