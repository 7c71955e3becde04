package app.trips2

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.model.TripModel
import com.symelix.achmea.presentation.main.trips.TripsFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import nl.paxx.zcnvervoer.R

/**
 * Collects the view model's trip selections and hands each one to a [TripReturnCollector].
 */
suspend fun collectTripSelections(fragment: TripsFragment) {
    val collector = TripReturnCollector(fragment)
    // Each non-past selection is handled in full; emit has no suspension point for collectLatest
    // to cancel.
    fragment.viewModel.futureTripsFlow.collectLatest { collector.emit(it) }
}

/**
 * A custom [FlowCollector] implementation used to handle the emission of a [TripModel] object.
 * This collector is responsible for selecting and displaying a trip that is not a past trip.
 *
 * @param fragment The fragment that this collector is associated with.
 */
class TripReturnCollector(private val fragment: TripsFragment) : FlowCollector<TripModel> {

    /**
     * Updates the selected trip in the shared view model and navigates to the trip fragment.
     *
     * @param value The updated [TripModel] object.
     */
    override suspend fun emit(value: TripModel) {
        // Handled only while the current destination has this action, as in TripSelectionCollector.
        val navController = fragment.findNavController()
        if (navController.currentDestination?.getAction(R.id.action_trips_screen_to_tripFragment) == null) return
        fragment.sharedViewModel.tripDetails = value
        // Cleared explicitly because the shared view model keeps the flag from any earlier
        // past-trip selection.
        fragment.sharedViewModel.isEditing = true
        // Same destination as past trips; only isEditing tells the two apart.
        navController.navigate(ActionOnlyNavDirections(R.id.action_trips_screen_to_tripFragment))
    }
}
