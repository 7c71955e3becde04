/*
 * Shows a list of trips, choosing per trip between a past-trip row and a future-trip row. The view
 * type is a resource id picked from the trip's travel status and status. onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder hands the trip to the holder through
 * TripBindable. Item ids come from trip ids, so rows keep a stable identity across updates.
 */
package app.trips2

import androidx.recyclerview.widget.RecyclerView
import app.databinding.DetailItemBinding
import app.databinding.SubmenuBindingBase
import app.model.trip.OverviewTripModel
import app.resources.ResourceProvider
import app.dialogs.RelativeDateFormatter
import android.view.LayoutInflater
import android.view.ViewGroup
import nl.paxx.zcnvervoer.R

class TripsAdapter(
    private val resourceProvider: ResourceProvider,
    private val dateRepresentation: RelativeDateFormatter,
    private val tripClickListener: TripClickListener,
    private val tripActionListener: TripSelectionListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigning this list sends no notification; the adapter only sees the change after a notify
     * call.
     */
    var trips: List<OverviewTripModel> = emptyList()

    init {
        // Stable ids can only be switched on before any observer registers, which holds here in
        // init because the adapter is not yet attached.
        check(!hasObservers()) { "Cannot change whether this adapter has stable IDs while the adapter has registered observers." }
        setHasStableIds(true)
    }

    override fun getItemCount(): Int = trips.size

    /**
     * The id is tripId's hash widened to Long, so it stays in the Int range; two trips whose ids
     * hash alike share an item id.
     */
    override fun getItemId(position: Int): Long =
        trips[position].tripId.hashCode().toLong()

    /**
     * Resource ids serve as view types. Example: travelStatus 3 with status 1 gives past_trip,
     * travelStatus 2 with status 4 also gives past_trip, and travelStatus 2 with status 1 gives
     * future_trip.
     */
    override fun getItemViewType(position: Int): Int = when {
        trips[position].tripStatusInfo.travelStatus == 3 || trips[position].status == 4 -> R.id.past_trip
        else -> R.id.future_trip
    }

    /**
     * A holder that is not TripBindable is skipped without error.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? TripBindable)?.bind(trips[position])
    }

    /**
     * Any view type other than past_trip, not only future_trip, yields a future-trip holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        R.id.past_trip -> SubmenuBindingBase.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        ).let { PastTripViewHolder(it, resourceProvider, dateRepresentation, tripClickListener, tripActionListener) }
        else -> DetailItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let { FutureTripViewHolder(it, resourceProvider, dateRepresentation, tripClickListener) }
    }
}
