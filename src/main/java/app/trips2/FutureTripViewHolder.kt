/*
 * Holds one row that the adapter treats as a future trip. A single TripListItemModel per holder is
 * attached to the binding, and bind refills it for each trip.
 */
package app.trips2

import androidx.recyclerview.widget.RecyclerView
import app.databinding.DetailItemBinding
import app.model.trip.OverviewTripModel
import app.resources.ResourceProvider
import app.trips.TripListItemModel
import app.dialogs.RelativeDateFormatter

class FutureTripViewHolder(
    binding: DetailItemBinding,
    resourceProvider: ResourceProvider,
    dateRepresentation: RelativeDateFormatter,
    tripClickListener: TripClickListener,
) : RecyclerView.ViewHolder(binding.root), TripBindable {
    private val futureTripBinder = TripListItemModel(
        resourceProvider,
        dateRepresentation,
        tripClickListener
    )

    /**
     * The binding keeps this one model for the holder's whole life, so recycling changes only the
     * model's data, never the binding's variable.
     */
    init {
        binding.item = futureTripBinder
    }

    /**
     * Order matters: item is set before resourceModel copies it. Each nested model is notified
     * after its own fields change, and the outer model is notified last.
     */
    override fun bind(trip: OverviewTripModel) {
        futureTripBinder.item = trip
        futureTripBinder.dateModel.dateRange = trip
        futureTripBinder.dateModel.startItem.apply {
            firstAddress = trip.sourceAddress
            secondAddress = trip.destinationAddress
            notifyChange()
        }
        futureTripBinder.dateModel.notifyChange()
        futureTripBinder.resourceModel.item = futureTripBinder.item
        futureTripBinder.resourceModel.notifyChange()
        futureTripBinder.notifyChange()
    }
}
