/*
 * Routes each Result from loading the next trip into the view model: a success sets nextTripState
 * to its OverviewTripModel, which may be null, and a GenericError posts a resource-resolved
 * message to errorState.
 */
package homeviewmodel

import com.symelix.achmea.presentation.main.home.viewmodel.HomeSharedViewModel
import kotlinx.coroutines.flow.FlowCollector
import app.network.Result
import app.model.trip.OverviewTripModel
import util.getErrorMessage

class LoadNextTripCollector(private val viewModel: HomeSharedViewModel) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        // Any other Result kind is ignored.
        when (value) {
            is Result.Success<*> -> viewModel.nextTripState.value = value.value as OverviewTripModel?
            is Result.GenericError -> viewModel.errorState.postValue(getErrorMessage(value, viewModel.resourceProvider))
            else -> {}
        }
    }

}
