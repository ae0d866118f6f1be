/*
 * Stand-in for Epoxy's PagingDataEpoxyController (artifact com.airbnb.android:epoxy-paging3, which the
 * registry does not serve). Only the members the app uses; the paging work is done by androidx
 * paging's AsyncPagingDataDiffer, and every change of the list rebuilds the models.
 */
package com.airbnb.epoxy.paging3

import android.os.Handler
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import kotlinx.coroutines.flow.Flow

abstract class PagingDataEpoxyController<T : Any>(
    modelBuildingHandler: Handler = defaultModelBuildingHandler,
    diffingHandler: Handler = defaultDiffingHandler,
    itemDiffCallback: DiffUtil.ItemCallback<T>,
) : EpoxyController(modelBuildingHandler, diffingHandler) {

    private val differ = AsyncPagingDataDiffer(
        diffCallback = itemDiffCallback,
        updateCallback = object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) = requestModelBuild()
            override fun onRemoved(position: Int, count: Int) = requestModelBuild()
            override fun onMoved(fromPosition: Int, toPosition: Int) = requestModelBuild()
            override fun onChanged(position: Int, count: Int, payload: Any?) = requestModelBuild()
        },
    )

    val loadStateFlow: Flow<CombinedLoadStates> get() = differ.loadStateFlow

    /** One model per loaded item (null for a placeholder); reading the items here does not trigger loads. */
    abstract fun buildItemModel(currentPosition: Int, item: T?): EpoxyModel<*>

    final override fun buildModels() {
        addModels(differ.snapshot().mapIndexed { index, item -> buildItemModel(index, item) })
    }

    open fun addModels(models: List<EpoxyModel<*>>) {
        add(models)
    }

    /** Binding a row reads its item through the differ, which tells the pager to load more in time. */
    override fun onModelBound(
        holder: EpoxyViewHolder,
        boundModel: EpoxyModel<*>,
        position: Int,
        previouslyBoundModel: EpoxyModel<*>?,
    ) {
        if (position < differ.itemCount) differ.getItem(position)
    }

    suspend fun submitData(pagingData: PagingData<T>) = differ.submitData(pagingData)

    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) = differ.addLoadStateListener(listener)

    fun retry() = differ.retry()

    fun refresh() = differ.refresh()
}
