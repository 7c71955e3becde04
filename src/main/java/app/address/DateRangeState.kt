package app.address

import androidx.databinding.BaseObservable
import app.dialogs.RelativeDateFormatter
import app.model.trip.OverviewTripModel
import app.resources.ResourceProvider

class DateRangeState(
    val resourceProvider: ResourceProvider,
    val dateRepresentation: RelativeDateFormatter,
) :
    BaseObservable() {
    var dateRange: OverviewTripModel? = null
    /**
     * Created once with the owner's resourceProvider and always flagged as destination.
     */
    val startItem: AddressItemState = AddressItemState(resourceProvider, true)
}
