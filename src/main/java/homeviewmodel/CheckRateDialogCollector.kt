/*
 * Collects Result values: a success holding a non-null OverviewTripModel is posted to
 * newsFlowState, while errors and null payloads change nothing.
 */
package homeviewmodel

import com.symelix.achmea.presentation.main.home.viewmodel.HomeSharedViewModel
import kotlinx.coroutines.flow.FlowCollector
import app.network.Result
import app.model.trip.OverviewTripModel

class CheckRateDialogCollector(private val viewModel: HomeSharedViewModel) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        if (value is Result.Success<*>) {
            (value.value as OverviewTripModel?)?.let { viewModel.newsFlowState.postValue(it) }
        }
    }
}
