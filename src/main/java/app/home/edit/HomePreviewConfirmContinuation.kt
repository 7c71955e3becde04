/*
 * Confirms a calculated trip: a new trip is booked, a trip with a pending id is updated with the
 * trip payload, and otherwise no call is made. The flow from whichever call runs is collected with
 * HomePreviewFlowCollector, which turns each result into a message on the view model.
 */
package app.home.edit

import app.model.trip.CalculatedTripModel
import com.symelix.achmea.presentation.main.home.edit.viewmodel.HomePreviewViewModel

suspend fun confirmTrip(viewModel: HomePreviewViewModel, trip: CalculatedTripModel) {
    // The pending id is read once into a local so the null check in the when can smart-cast it for
    // the update call.
    val tripId = viewModel.pendingTripId
    (when {
        viewModel.newTrip -> viewModel.bookTrip(trip.payload)
        tripId != null -> viewModel.updateTrip.updateTrip(tripId, trip.payload)
        else -> null
    })?.collect(HomePreviewFlowCollector(viewModel)) // start collect
}
