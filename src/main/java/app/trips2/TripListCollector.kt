package app.trips2

import androidx.recyclerview.widget.DiffUtil
import app.dialogs.ListDiffCallback
import app.model.TripModel
import com.symelix.achmea.presentation.main.trips.TripsFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the view model's trip lists and hands each one to a [TripListCollector].
 */
suspend fun collectTripLists(fragment: TripsFragment) {
    val collector = TripListCollector(fragment)
    fragment.viewModel.uiStateFlow.collectLatest { collector.emit(it) }
}

/**
 * This class implements the `FlowCollector` interface and is used to collect and update a list of [TripModel] objects.
 *
 * @param fragment the [TripsFragment] associated with this `TripListCollector`.
 */
class TripListCollector(private val fragment: TripsFragment) : FlowCollector<List<TripModel>> {

    /**
     * Called when emitting a new list of [TripModel] objects.
     *
     * @param value the new list of [TripModel] objects.
     */
    override suspend fun emit(value: List<TripModel>) {
        // With no adapter the list is dropped, and the next emission diffs against whatever the
        // adapter still holds.
        val adapter = fragment.adapter ?: return
        val old = adapter.trips
        // The adapter must hold the new list before dispatching, since the update callbacks make
        // the view read it.
        adapter.trips = value

        // The diff runs on the collecting thread.
        DiffUtil.calculateDiff(ListDiffCallback(old, value))
            .dispatchUpdatesTo(adapter)
    }
}
