package app.address

import androidx.databinding.BaseObservable
import app.dialogs.RelativeDateFormatter
import app.model.trip.OverviewTripModel
import app.resources.ResourceProvider

class DateRangeState(
    @JvmField
    val resourceProvider: ResourceProvider,
    val dateRepresentation: RelativeDateFormatter,
) :
    BaseObservable() {
    @JvmField
    var dateRange: OverviewTripModel? = null
    /**
     * Created once with the owner's resourceProvider and always flagged as destination.
     */
    @JvmField
    val startItem: AddressItemState = AddressItemState(resourceProvider, true)

    /** The date formatter under the name the trip details binding reads. */
    @JvmField
    val relativeDateFormatter: RelativeDateFormatter = dateRepresentation

    /** Tells the bindings that the range changed. */
    fun update() = notifyChange()
}
