/*
 * Holds one row that the adapter treats as a past trip. A single TripDetailItemModel per holder,
 * which also receives the selection listener, is attached to the binding, and bind refills it for
 * each trip.
 */
package app.trips2

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SubmenuBindingBase
import app.model.trip.OverviewTripModel
import app.resources.ResourceProvider
import app.trips.TripDetailItemModel
import app.dialogs.RelativeDateFormatter

class PastTripViewHolder(
    binding: SubmenuBindingBase,
    resourceProvider: ResourceProvider,
    dateRepresentation: RelativeDateFormatter,
    tripClickListener: TripClickListener,
    tripSelectionListener: TripSelectionListener,
) : RecyclerView.ViewHolder(binding.root), TripBindable {
    private val pastTripBinder = TripDetailItemModel(
        resourceProvider,
        dateRepresentation,
        tripClickListener,
        tripSelectionListener,
    )

    /**
     * The binding keeps this one model for the holder's whole life, so recycling changes only the
     * model's data.
     */
    init {
        binding.viewModel = pastTripBinder
    }

    /**
     * Order matters: item is set before resourceModel copies it. Nested models are notified after
     * their fields change, and the outer model is notified last.
     */
    override fun bind(trip: OverviewTripModel) {
        pastTripBinder.item = trip
        pastTripBinder.dateModel.dateRange = trip
        pastTripBinder.dateModel.startItem.apply {
            firstAddress = trip.sourceAddress
            secondAddress = trip.destinationAddress
            notifyChange()
        }
        pastTripBinder.dateModel.notifyChange()
        pastTripBinder.resourceModel.item = pastTripBinder.item
        pastTripBinder.resourceModel.notifyChange()
        pastTripBinder.notifyChange()
    }
}
