/*
 * An observable holder for a date picker: a formatter, a trip range set by callers, and one
 * destination-flagged address item.
 */
package app.address

import androidx.databinding.BaseObservable
import app.dialogs.RelativeDateFormatter
import app.model.trip.OverviewTripModel
import app.resources.ResourceProvider

class DatePickerState(
    resourceProvider: ResourceProvider,
    @JvmField
    val dateRepresentation: RelativeDateFormatter,
) : BaseObservable() {
    @JvmField
    var dateRange: OverviewTripModel? = null
    @JvmField
    val startItem = AddressItemState(resourceProvider, true)
}
