/*
 * Binding model for a trip detail row. It holds the trip, a date picker state, and a
 * TripResourceModel built from the same resource provider. The init block gives the selection
 * listener to the resource model and raises a change so bound views see it.
 */
package app.trips

import androidx.databinding.BaseObservable
import app.address.DatePickerState
import app.dialogs.RelativeDateFormatter
import app.model.trip.OverviewTripModel
import app.resources.ResourceProvider
import app.trips2.TripClickListener
import app.trips2.TripSelectionListener

class TripDetailItemModel(
    resourceProvider: ResourceProvider, dateRepresentation: RelativeDateFormatter,
    @JvmField val tripClickListener: TripClickListener,
    tripSelectionListener: TripSelectionListener?,
) :
    BaseObservable() {
    /**
     * Null until a caller assigns the trip after construction.
     */
    @JvmField var item: OverviewTripModel? = null
    @JvmField val dateModel = DatePickerState(resourceProvider, dateRepresentation)
    @JvmField val resourceModel = TripResourceModel(resourceProvider)

    init {
        // The listener may be null, leaving the row without selection handling.
        resourceModel.listener = tripSelectionListener
        // refresh the bindings that depend on the listener
        resourceModel.notifyPropertyChanged(104)
    }
}
