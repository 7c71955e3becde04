/*
 * For each trip emitted by the view model's rateFlow, stores it as the shared view model's
 * tripDetails and navigates to the rate-trip destination.
 */
package app.trips2

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.symelix.achmea.presentation.main.trips.TripsFragment
import com.symelix.achmea.presentation.main.trips.viewmodel.TripsViewModel
import kotlinx.coroutines.flow.collectLatest
import nl.paxx.zcnvervoer.R

/**
 * Collects the view model's rate requests through a [RateTripCollector].
 */
suspend fun collectRateTrip(fragment: TripsFragment) = RateTripCollector(fragment).collect()

class RateTripCollector(private val fragment: TripsFragment) {
    suspend fun collect() {
        val viewModel: TripsViewModel = fragment.viewModel

        viewModel.rateFlow.collectLatest { rateTrip ->
            fragment.sharedViewModel.tripDetails = rateTrip
            // tripDetails is set before navigate, so the value is already in the shared view model
            // when the destination opens.
            fragment.findNavController().navigate(
                ActionOnlyNavDirections(R.id.action_trips_screen_to_rateTripFragment)
            )
        }
    }
}
