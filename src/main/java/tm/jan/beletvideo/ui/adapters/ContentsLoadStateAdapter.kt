/*
 * Paging footer adapter that shows loading and error rows for a content list, building each row
 * through ContentsLoadStateViewHolder and handing it the retry callback.
 */
package tm.jan.beletvideo.ui.adapters

import android.view.ViewGroup

import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter

class ContentsLoadStateAdapter(val retry: () -> Unit) :
    LoadStateAdapter<ContentsLoadStateViewHolder>() {
    init {
        // NotLoading has no footer row under LoadStateAdapter's default display rule, so the list
        // starts without one.
        loadState = LoadState.NotLoading(false)
    }

    override fun onBindViewHolder(holder: ContentsLoadStateViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ): ContentsLoadStateViewHolder {
        // The state is ignored here because bind applies it later.
        return ContentsLoadStateViewHolder.create(parent, retry)
    }
}
