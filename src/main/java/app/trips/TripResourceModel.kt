/*
 * Observable holder for the provider, the trip shown and an optional selection listener. Its
 * fields are plain, so bindings learn of changes only when a caller notifies, as
 * TripDetailItemModel does.
 */
package app.trips

import androidx.databinding.BaseObservable
import app.model.trip.OverviewTripModel
import app.resources.ResourceProvider
import app.trips2.TripSelectionListener

class TripResourceModel(val resourceProvider: ResourceProvider) : BaseObservable() {
    var item: OverviewTripModel? = null
    var listener: TripSelectionListener? = null
}
