/*
 * Routes each Result of the day's trip load: a success stores its OverviewTripModel, possibly
 * null, in bookReturnTripState, and a GenericError posts a resource-resolved message to
 * errorState.
 */
package homeviewmodel

import com.symelix.achmea.presentation.main.home.viewmodel.HomeSharedViewModel
import kotlinx.coroutines.flow.FlowCollector
import app.network.Result
import app.model.trip.OverviewTripModel
import util.getErrorMessage

class LoadTripsForTheDayCollector(private val viewModel: HomeSharedViewModel) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        // Other Result kinds leave every state unchanged.
        when (value) {
            is Result.Success<*> -> viewModel.bookReturnTripState.value = value.value as OverviewTripModel?
            is Result.GenericError -> viewModel.errorState.postValue(getErrorMessage(value, viewModel.resourceProvider))
            else -> {}
        }
    }

}
