/*
 * Binding model for a trip list row. It uses a date range state and has no selection listener, so
 * its resource model's listener stays null. The item is null until set.
 */
package app.trips

import androidx.databinding.BaseObservable
import app.address.DateRangeState
import app.dialogs.RelativeDateFormatter
import app.model.trip.OverviewTripModel
import app.resources.ResourceProvider
import app.trips2.TripClickListener

class TripListItemModel(
    resourceProvider: ResourceProvider, dateRepresentation: RelativeDateFormatter,
    @JvmField val tripClickListener: TripClickListener
) :
    BaseObservable() {
    @JvmField var item: OverviewTripModel? = null
    @JvmField val dateModel = DateRangeState(resourceProvider, dateRepresentation)
    @JvmField val resourceModel = TripResourceModel(resourceProvider)
}
