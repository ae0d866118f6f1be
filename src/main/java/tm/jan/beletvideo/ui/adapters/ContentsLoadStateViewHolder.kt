/*
 * Footer row view holder that shows a spinner while loading, and an error message with a retry
 * button on failure.
 */
package tm.jan.beletvideo.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView

import retrofit2.HttpException

import tm.jan.beletvideo.R
import tm.jan.beletvideo.databinding.ContentsLoadStateFooterBinding
import tm.jan.beletvideo.ui.util.NavigationHelper

class ContentsLoadStateViewHolder(
    val binding: ContentsLoadStateFooterBinding,
    retry: () -> Unit
) : RecyclerView.ViewHolder(binding.rootView) {
    init {
        // The retry callback is wired once per holder, not on each bind.
        binding.retryButton.setOnClickListener {
            retry.invoke()
        }
    }

    fun bind(loadState: LoadState) {
        val isError = loadState is LoadState.Error
        if (loadState is LoadState.Error) {
            binding.errorMsg.text =
                if (loadState.error is HttpException) NavigationHelper.readErrorResponse(
                    loadState.error as HttpException,
                    binding.root.context
                )
                else binding.root.resources.getString(R.string.error)
        }
        // Loading shows only the spinner, Error shows only the button and message, and NotLoading
        // hides all three.
        binding.progressBar.isVisible = loadState is LoadState.Loading
        binding.retryButton.isVisible = isError
        binding.errorMsg.isVisible = isError
    }
    companion object {
        fun create(parent: ViewGroup, retry: () -> Unit): ContentsLoadStateViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.contents_load_state_footer, parent, false)
            val binding = ContentsLoadStateFooterBinding.bind(view)
            return ContentsLoadStateViewHolder(binding, retry)
        }
    }
}
