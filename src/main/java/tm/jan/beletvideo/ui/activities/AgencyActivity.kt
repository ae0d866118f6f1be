/*
 * Shows a paged list of agencies with loading, empty and error states. The view model's paging
 * stream feeds the adapter, and a second coroutine watches the adapter's load states to switch
 * between shimmer, empty view, list and retry panel. The header, footer and retry button all call
 * the same adapter retry, so a failed page is reloaded in place.
 */
package tm.jan.beletvideo.ui.activities

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import retrofit2.HttpException
import tm.jan.beletvideo.R
import tm.jan.beletvideo.databinding.ActivityAgencyBinding
import tm.jan.beletvideo.ui.adapters.AgenciesAdapter
import tm.jan.beletvideo.ui.adapters.ContentsLoadStateAdapter
import tm.jan.beletvideo.ui.util.NavigationHelper
import tm.jan.beletvideo.ui.viewModel.AgenciesViewModel

class AgencyActivity : BaseActivity() {
    private lateinit var binding: ActivityAgencyBinding
    private val agenciesViewModel: AgenciesViewModel by viewModels()
    private lateinit var agenciesAdapter: AgenciesAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAgencyBinding.bind(layoutInflater.inflate(R.layout.activity_agency, null, false))
        setContentView(binding.rootView)
        binding.agToolbar.setNavigationOnClickListener { finish() }
        agenciesAdapter= AgenciesAdapter(this)
        // Header and footer show prepend and append load progress around the list; their retry
        // callbacks reach the adapter created just above, so it must exist first.
        val header=ContentsLoadStateAdapter {
            agenciesAdapter.retry()
        }
        val footer=ContentsLoadStateAdapter {
            agenciesAdapter.retry()
        }
        binding.recAgencies.adapter=agenciesAdapter.withLoadStateHeaderAndFooter(
            header,footer)
        binding.retryAgButton.setOnClickListener { agenciesAdapter.retry() }
        lifecycleScope.launch {
            // collectLatest cancels a pending submitData when a newer PagingData arrives, so only
            // the latest generation fills the list.
            agenciesViewModel.adAgencies.collectLatest { agenciesAdapter.submitData(it) }
        }
        lifecycleScope.launch {
            agenciesAdapter.loadStateFlow.collect {
                // Empty only after a finished refresh: a refresh that is NotLoading with zero
                // items shows the empty view and hides the list.
                val isListEmpty =
                    it.refresh is LoadState.NotLoading && agenciesAdapter.itemCount == 0
                // Counts an error as loading too, so a failed refresh also hides the list while
                // the retry panel shows.
                val isListLoading =
                    it.refresh is LoadState.Loading || it.refresh is LoadState.Error
                binding.emptyService.isVisible=isListEmpty
                binding.shimmerAgencies.isVisible=it.source.refresh is LoadState.Loading
                binding.recAgencies.isVisible=isListEmpty.not() && isListLoading.not()
                binding.retryAgencies.isVisible=it.source.refresh is LoadState.Error
                // First error found, paging errors before the initial load error
                val errorState = when {
                    it.source.append is LoadState.Error -> it.source.append as LoadState.Error
                    it.source.prepend is LoadState.Error ->  it.source.prepend as LoadState.Error
                    it.append is LoadState.Error -> it.append as LoadState.Error
                    it.prepend is LoadState.Error -> it.prepend as LoadState.Error
                    it.source.refresh is LoadState.Error -> it.source.refresh as LoadState.Error
                    else -> null
                }
                if (errorState != null){
                    val throwable=errorState.error
                    // Only HTTP errors update the message; other throwables leave the previous
                    // text as it is.
                    if (throwable is HttpException){
                        val errorbody=NavigationHelper.readErrorResponse(throwable,this@AgencyActivity)
                        binding.agErrorMsg.text=errorbody
                    }
                }
            }
        }
    }
}
