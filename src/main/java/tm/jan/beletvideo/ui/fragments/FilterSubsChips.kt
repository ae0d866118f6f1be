package tm.jan.beletvideo.ui.fragments

import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import tm.jan.beletvideo.R
import tm.jan.beletvideo.api.model.Channel
import tm.jan.beletvideo.databinding.FragmentSubscriptionsBinding
import tm.jan.beletvideo.ui.adapters.ContentsAdapter

/**
 * The menus behind the subscriptions feed's filter chips. A pick is written into the chip's menu and
 * reloads the feed; once the reload has finished, SubscriptionsFragment reads the menu and binds the
 * feed filtered by it.
 */
object FilterSubsChips {

    fun showContentTypeFilter(binding: FragmentSubscriptionsBinding, adapter: ContentsAdapter) {
        val types = binding.root.resources.getStringArray(R.array.subs_content_types)
        show(binding, binding.filterBar.contentTypeMenuHint, types, adapter)
    }

    fun showCategoriesFilter(binding: FragmentSubscriptionsBinding, adapter: ContentsAdapter) {
        val categories = binding.root.resources.getStringArray(R.array.subs_categories)
        show(binding, binding.filterBar.categoryMenuHint, categories, adapter)
    }

    fun showChannelsFilter(
        binding: FragmentSubscriptionsBinding,
        subscriptions: LiveData<List<Channel>>,
        adapter: ContentsAdapter
    ) {
        val titles = subscriptions.value.orEmpty().mapNotNull { it.title }.toTypedArray()
        show(binding, binding.filterBar.channelMenuHint, titles, adapter)
    }

    // Shows [menu] alone of the three menus, with [items] to pick from
    private fun show(
        binding: FragmentSubscriptionsBinding,
        menu: MaterialAutoCompleteTextView,
        items: Array<String>,
        adapter: ContentsAdapter
    ) {
        binding.filterBar.apply {
            listOf(contentTypeMenuHint, categoryMenuHint, channelMenuHint).forEach { it.isVisible = it == menu }
        }
        menu.setSimpleItems(items)
        menu.setOnItemClickListener { _, _, _, _ -> adapter.refresh() }
        menu.showDropDown()
    }
}
