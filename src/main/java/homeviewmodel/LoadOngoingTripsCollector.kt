/*
 * Routes each Result from loading ongoing trips: a success sets ongoingTripsState to its list,
 * which may be null, and a GenericError posts a resource-resolved message to errorState.
 */
package homeviewmodel

import com.symelix.achmea.presentation.main.home.viewmodel.HomeSharedViewModel
import kotlinx.coroutines.flow.FlowCollector
import app.network.Result
import app.model.trip.OverviewTripModel
import util.getErrorMessage

class LoadOngoingTripsCollector(private val viewModel: HomeSharedViewModel) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        // Other Result kinds are ignored, and the list's element type is not checked by this cast.
        when (value) {
            is Result.Success<*> -> viewModel.ongoingTripsState.value = value.value as List<OverviewTripModel>?
            is Result.GenericError -> viewModel.errorState.postValue(getErrorMessage(value, viewModel.resourceProvider))
            else -> {}
        }
    }
}
