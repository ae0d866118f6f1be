/*
 * A coroutine block that fetches search suggestions for one query and shows them in the fragment's
 * recycler. The request runs on the IO dispatcher. Network failures are logged and HTTP errors go
 * to NavigationHelper, and in both cases nothing is shown. Results are applied only if the view
 * still exists and the search is still active.
 */
package tm.jan.beletvideo.ui.fragments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import tm.jan.beletvideo.api.RetrofitInstance
import tm.jan.beletvideo.ui.activities.MainActivity
import tm.jan.beletvideo.ui.adapters.SearchSuggestionsAdapter
import tm.jan.beletvideo.ui.extensions.TAG
import tm.jan.beletvideo.ui.util.NavigationHelper

class SuggestionsFragmentFetchSuggestionsClosure(
    private val fragment: SuggestionsFragment,
    private val query: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The block starts once the fragment is at least CREATED and is cancelled when the
        // fragment is destroyed; this call suspends until then.
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
            val suggestions = try {
                withContext(Dispatchers.IO) { RetrofitInstance.beletService.getSuggestions(query) }
            } catch (e: IOException) {
                Timber.tag(TAG()).e(e.toString())
                // Ends only this block; repeatOnLifecycle keeps waiting until the lifecycle is
                // destroyed.
                return@repeatOnLifecycle
            } catch (e: HttpException) {
                NavigationHelper.handleErrorResponse(e, fragment, false)
                return@repeatOnLifecycle
            }
            val binding = fragment._binding ?: return@repeatOnLifecycle
            val activity = fragment.activity as MainActivity
            // Checked again after the request because state can change while it runs. For example,
            // if the field is cleared, searchQuery becomes empty and the late result for the old
            // query is dropped.
            if (!fragment.isAdded || fragment.viewModel.searchQuery.value.isNullOrEmpty() || !activity.isSearchInitialized()) return@repeatOnLifecycle
            // Null content becomes an empty list, which clears the shown suggestions.
            binding.suggestionsRecycler.adapter =
                SearchSuggestionsAdapter(suggestions.content ?: emptyList(), activity.searchView)
        }
    }
}
