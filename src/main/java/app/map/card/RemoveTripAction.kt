/*
 * Finds the pager item that is an OverviewTripModel with the given trip id and tells the adapter
 * that this position changed, passing the item list as payload. Nothing happens when there is no
 * adapter.
 */
package app.map.card

import app.model.trip.OverviewTripModel
import com.symelix.achmea.presentation.main.home.map.MapCardFragment

internal class RemoveTripAction(private val fragment: MapCardFragment) : (String) -> Unit {
    override fun invoke(tripId: String) {
        fragment.pagerAdapter?.let { adapter ->
            val position = adapter.items.indexOfFirst {
                (it as? OverviewTripModel)?.tripId == tripId
            }
            adapter.notifyItemChanged(position, adapter.items)
        }
    }
}
