/*
 * Collects single-trip results and patches the view model's trip list. A success replaces the
 * entry with the same trip id at its position, and a generic error emits a derived message.
 */
package app.trips

import app.model.trip.OverviewTripModel
import app.network.Result
import app.util.AppUtils
import com.symelix.achmea.presentation.main.trips.viewmodel.TripsViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class TripsListCollector<T>(val model: TripsViewModel) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Each value must be a Result, else the cast throws; other result kinds are ignored.
        when (val res = value as Result<*>) {
            is Result.Success -> {
                // A success must carry an OverviewTripModel.
                val tripItem = res.value as OverviewTripModel
                val items = model.uiStateFlow.value

                val index = items.indexOfFirst {
                    it.tripId == tripItem.tripId
                }

                // With no match, index is -1 and the list is left alone. A match at index 2 is
                // removed and the new model inserted at 2, keeping order and size.
                if (index >= 0) {
                    val newItems = items.toMutableList()
                    newItems.removeAt(index)
                    newItems.add(index, tripItem)
                    // A fresh list is published rather than the current one being mutated.
                    model.uiState.value = newItems
                }
            }
            is Result.GenericError -> model.messageChannel.emit(
                AppUtils.getErrorMessage(
                    res,
                    model.resourceProvider
                )
            )
        }
    }
}
