/*
 * Stores the calculated trip in the shared view model, then navigates from trip edit to the trip
 * preview screen.
 */
package ab

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.model.trip.CalculatedTripModel
import com.symelix.achmea.presentation.main.trips.edit.TripEditFragment
import nl.paxx.zcnvervoer.R

class TripPreviewNavigator(val fragment: TripEditFragment) : (CalculatedTripModel) -> Unit {
    override fun invoke(trip: CalculatedTripModel) {
        // Set first, so the trip is already in place when navigation starts.
        fragment.sharedViewModel.tripFilter = trip
        fragment.findNavController().navigate(R.id.action_tripEditFragment_to_tripPreviewFragment, Bundle(), null, null)
    }
}
