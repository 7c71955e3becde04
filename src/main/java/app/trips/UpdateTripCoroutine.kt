/*
 * Suspendable call object that passes its stored trip id to the view model's fetchTrip when
 * invoked.
 */
package app.trips

import com.symelix.achmea.presentation.main.trips.viewmodel.TripsViewModel

class UpdateTripCoroutine(
    private val viewModel: TripsViewModel,
    private val tripId: String
) {
    suspend operator fun invoke() {
        viewModel.fetchTrip(tripId)
    }
}
