/*
 * Adds placeholder rows around a paged list according to the Paging load state. The listener
 * registered in init stores each CombinedLoadStates in loadState. From the second update on, the
 * loadState setter asks for a model rebuild. addModels then reads the derived is* flags to decide
 * whether to add a loading, refreshing, empty or error row around the page models. Subclasses can
 * replace the placeholder models, add leading models through addExtraModels, or change the error
 * row through addErrorView.
 */
package tm.jan.beletvideo.ui.epoxy

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.DiffUtil
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging3.PagingDataEpoxyController
import java.net.SocketTimeoutException
import tm.jan.beletvideo.R
import tm.jan.beletvideo.databinding.LoadStateEmptyListBinding
import tm.jan.beletvideo.databinding.LoadStateErrorBinding
import tm.jan.beletvideo.databinding.LoadStateLoadingBinding
import tm.jan.beletvideo.databinding.LoadStateRefreshBinding

abstract class BasePagingController<T : Any>(
    val activity: FragmentActivity,
    sameItemIndicator: (T, T) -> Boolean = { old, new -> old == new },
    sameContentIndicator: (T, T) -> Boolean = { old, new -> old == new }
) : PagingDataEpoxyController<T>(
    itemDiffCallback = object : DiffUtil.ItemCallback<T>() {
        // This delegates to sameItemIndicator. The default compares with equals, so an edited item
        // counts as a different item, and DiffUtil shows it as a removal plus an insertion rather
        // than a change.
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
            return sameItemIndicator(oldItem, newItem)
        }

        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
            return sameContentIndicator(oldItem, newItem)
        }
    }
) {
    // Each placeholder's id is its class simple name. The id therefore stays the same across
    // rebuilds, and Epoxy treats the placeholder as the same row each time.
    open val loadMoreView: EpoxyModel<View> = LoadingEpoxyModel().id(LoadingEpoxyModel::class.java.simpleName)
    open val refreshingView: EpoxyModel<View> = RefreshEpoxyModel().id(RefreshEpoxyModel::class.java.simpleName)
    open val emptyView: EpoxyModel<View> = EmptyListEpoxyModel().id(EmptyListEpoxyModel::class.java.simpleName)

    // Only the init listener writes this. While it is null, every is* flag below is false, so no
    // placeholder row can appear.
    var loadState: CombinedLoadStates? = null
        set(value) {
            field = value
            // The first load state update doesn't trigger a model rebuild
            if (isFirst) {
                isFirst = false
            } else {
                requestModelBuild()
            }
        }

    // The first setter call clears this, so only the second and later load-state updates call
    // requestModelBuild.
    private var isFirst = true

    init {
        addLoadStateListener { loadState ->
            this.loadState = loadState
        }
    }

    class LoadingEpoxyModel : ViewBindingKotlinModel<LoadStateLoadingBinding>(R.layout.load_state_loading) {
        override fun LoadStateLoadingBinding.bind() = Unit
    }

    class RefreshEpoxyModel : ViewBindingKotlinModel<LoadStateRefreshBinding>(R.layout.load_state_refresh) {
        override fun LoadStateRefreshBinding.bind() = Unit
    }

    // The message and retry action are passed in on each build and bound again every time the row
    // is shown.
    class ErrorEpoxyModel(val errorMessage: String, val onClick: () -> Unit) : ViewBindingKotlinModel<LoadStateErrorBinding>(R.layout.load_state_error) {
        override fun LoadStateErrorBinding.bind() {
            errorMsg.text = errorMessage
            retryButton.setOnClickListener { onClick() }
        }
    }

    class EmptyListEpoxyModel : ViewBindingKotlinModel<LoadStateEmptyListBinding>(R.layout.load_state_empty_list) {
        override fun LoadStateEmptyListBinding.bind() = Unit
    }

    val isRefreshIdle: Boolean get() = loadState?.refresh is LoadState.NotLoading

    val isLoadingMore: Boolean get() = loadState?.append is LoadState.Loading

    val isLoadingError: Boolean get() = loadState?.append is LoadState.Error

    val isRefreshing: Boolean get() = loadState?.refresh is LoadState.Loading

    val isRefreshError: Boolean get() = loadState?.refresh is LoadState.Error

    // This adds a row only when append failed. For example, a SocketTimeoutException shows the
    // unknown_error string. Any other error shows its own message, or the generic error string
    // when the message is null. The button calls retry(), so Paging repeats the failed load.
    open fun addErrorView() {
        (loadState?.append as? LoadState.Error)?.let { loadState ->
            val errorMessage = if (loadState.error is SocketTimeoutException) {
                activity.getString(R.string.unknown_error)
            } else {
                loadState.error.message ?: activity.getString(R.string.error)
            }
            ErrorEpoxyModel(errorMessage) { retry() }.id(ErrorEpoxyModel::class.java.simpleName).addTo(this)
        }
    }

    // Extra models go first, then the page models, then the status rows. The emptiness checks look
    // only at the page models, not at any extras. For example, during the first load with zero
    // items, refresh is Loading and models is empty, so only refreshingView is added. While a
    // later page loads, only loadMoreView is added, below the items.
    override fun addModels(models: List<EpoxyModel<*>>) {
        addExtraModels(models)
        super.addModels(models)
        loadMoreView.addIf(isLoadingMore && models.isNotEmpty(), this)
        refreshingView.addIf(isRefreshing && models.isEmpty(), this)
        emptyView.addIf(isRefreshIdle && models.isEmpty(), this)
        if (isLoadingError && models.isNotEmpty()) {
            addErrorView()
        }
    }

    // This hook runs before the page models are added. The default adds nothing.
    open fun addExtraModels(models: List<EpoxyModel<*>>) {}
}
