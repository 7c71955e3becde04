package app.trips2

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.model.TripModel
import com.symelix.achmea.presentation.main.trips.TripsFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import nl.paxx.zcnvervoer.R

/**
 * Collects the view model's past trip selections and hands each one to a [TripSelectionCollector].
 */
suspend fun collectPastTripSelections(fragment: TripsFragment) {
    val collector = TripSelectionCollector(fragment)
    // collectLatest cancels unfinished handling when a newer selection arrives, but emit never
    // suspends, so each selection runs to completion.
    fragment.viewModel.pastTripsFlow.collectLatest { collector.emit(it) }
}

/**
 * A Collector for selecting and displaying a trip from the ViewModel's past trips flow.
 *
 * This class is designed to collect the selected trip from the ViewModel and navigate to the
 * appropriate fragment to display the trip details.
 *
 * @param fragment The TripsFragment which uses this collector.
 */
class TripSelectionCollector(private val fragment: TripsFragment) : FlowCollector<TripModel> {

    /**
     * Collects a TripModel from the ViewModel's past trips flow and navigates to the appropriate fragment.
     *
     * This function is called when a TripModel is emitted by the ViewModel's past trips flow.
     * It sets the selected trip in the shared view model and marks it as a past trip.
     * Finally, it navigates to the TripFragment to display the trip details.
     *
     * @param value The TripModel that was selected.
     */
    override suspend fun emit(value: TripModel) {
        // Handled only while the current destination has this action, so a selection emitted
        // after leaving this screen neither navigates nor changes the trip shown.
        val navController = fragment.findNavController()
        if (navController.currentDestination?.getAction(R.id.action_trips_screen_to_tripFragment) == null) return
        // Both fields are written before navigating, so they are already set when navigation
        // starts.
        fragment.sharedViewModel.tripDetails = value
        // Marks the trip as past, so not editable; TripReturnCollector writes true for the same destination.
        fragment.sharedViewModel.isEditing = false
        navController.navigate(ActionOnlyNavDirections(R.id.action_trips_screen_to_tripFragment))
    }
}
