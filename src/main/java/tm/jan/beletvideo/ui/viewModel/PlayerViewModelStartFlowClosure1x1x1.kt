/*
 * Forwards each collected value to the model's download percentage LiveData.
 */
package tm.jan.beletvideo.ui.viewModel

import kotlinx.coroutines.flow.FlowCollector

class PlayerViewModelStartFlowClosure1x1x1<T>(
    private val model: PlayerViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // postValue makes this safe to call from the IO dispatcher, and the cast assumes the flow
        // emits Float values.
        model._downloadPercent.postValue(value as Float?)
    }
}
