package tm.jan.beletvideo.ui.fragments

import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import tm.jan.beletvideo.R
import tm.jan.beletvideo.api.model.Channel
import tm.jan.beletvideo.databinding.FragmentSubscriptionsBinding

/**
 * The menus behind the subscriptions feed's filter chips. A pick is written into the chip's menu and
 * [onPick] binds the feed filtered by it (SubscriptionsFragment.applyFilter reads the menu).
 */
object FilterSubsChips {

    fun showContentTypeFilter(binding: FragmentSubscriptionsBinding, onPick: () -> Unit) {
        val types = binding.root.resources.getStringArray(R.array.subs_content_types)
        show(binding, binding.filterBar.contentTypeMenuHint, types, onPick)
    }

    fun showCategoriesFilter(binding: FragmentSubscriptionsBinding, onPick: () -> Unit) {
        val categories = binding.root.resources.getStringArray(R.array.subs_categories)
        show(binding, binding.filterBar.categoryMenuHint, categories, onPick)
    }

    fun showChannelsFilter(
        binding: FragmentSubscriptionsBinding,
        subscriptions: LiveData<List<Channel>>,
        onPick: () -> Unit
    ) {
        val titles = subscriptions.value.orEmpty().mapNotNull { it.title }.toTypedArray()
        show(binding, binding.filterBar.channelMenuHint, titles, onPick)
    }

    // Shows [menu] alone of the three menus, with [items] to pick from
    private fun show(
        binding: FragmentSubscriptionsBinding,
        menu: MaterialAutoCompleteTextView,
        items: Array<String>,
        onPick: () -> Unit
    ) {
        binding.filterBar.apply {
            listOf(contentTypeMenuHint, categoryMenuHint, channelMenuHint).forEach { it.isVisible = it == menu }
        }
        menu.setSimpleItems(items)
        menu.setOnItemClickListener { _, _, _, _ -> onPick() }
        menu.showDropDown()
    }
}
