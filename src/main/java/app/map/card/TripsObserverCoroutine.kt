/*
 * Keeps the pager adapter in step with the view model's trip list. For each emission it diffs the
 * old items against the new list, swaps the new list in, then dispatches the computed changes.
 */
package app.map.card

import androidx.recyclerview.widget.DiffUtil
import app.model.trip.OverviewTripModel
import com.symelix.achmea.presentation.main.home.map.MapCardFragment
import kotlinx.coroutines.flow.collectLatest

internal suspend fun TripsObserverCoroutine(fragment: MapCardFragment) {
    fragment.viewModel.tripsFlow.collectLatest { trips ->
        fragment.pagerAdapter?.run {
            val diff = TripDiffCallback(
                oldList = this.items as List<OverviewTripModel>,
                newList = trips
            )
            val result = DiffUtil.calculateDiff(diff)
            // Items are replaced before dispatch so that the adapter's callbacks bind from the new
            // list. If there is no adapter, the emission is dropped.
            this.items = trips
            result.dispatchUpdatesTo(this)
        }
    }
}
