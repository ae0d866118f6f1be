/*
 * Wraps a queue row binding so a RecyclerView adapter can hold and reuse that row's views.
 */
package tm.jan.beletvideo.ui.adapters

import androidx.recyclerview.widget.RecyclerView

import tm.jan.beletvideo.databinding.QueueRowXBinding

data class FullscreenQueueViewHolder(val binding: QueueRowXBinding) : RecyclerView.ViewHolder(binding.rootView)
