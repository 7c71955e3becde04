/*
 * Binds a RecyclerView list in one of two modes fixed by the constructor used: mode 0 shows
 * TreatmentPlanModel items in TreatmentPlanViewHolder cards, and mode 1 shows OverviewTripModel
 * items in TripMessageViewHolder cards. Both listener fields are untyped slots that hold different
 * objects per mode and are cast back when holders are created. Binding reads items by position and
 * casts each one to the mode's model type, so every item must match the mode. For trips it also
 * checks stored trip ids and the distance from the trip's source location to the taxi location to
 * set delayRequested or notify the listener.
 */
package app.book.ui

import android.location.Location
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MessageBinding
import app.databinding.ProfileCardBinding
import app.dialogs.ValueSink
import app.map.card.TripMessageViewHolder
import app.map.tasks.AdditionalTripInformationListener
import app.model.trip.OverviewTripModel
import app.resources.ResourceProvider
import app.storage.TripWaitingPeriodStore
import com.symelix.achmea.presentation.main.home.map.viewmodel.MapCardViewModel
import com.symelix.achmea.presentation.main.book.viewmodel.TreatmentPlansViewModel
import model.TreatmentPlanModel
import presentation.book.coroutine.PhoneClickListener

/**
 * The mode and both Any? slots are set only through the secondary constructors below, which decide
 * what each slot holds.
 */
class ItineraryAdapter private constructor(
    val type: Int,
    val itemClickListener: Any?,
    val phoneClickListener: Any?,
    val resourceProvider: ResourceProvider) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The default setter triggers no refresh, so whoever replaces this list also has to notify the
     * adapter.
     */
    var items: List<Any> = emptyList()

    /**
     * Mode 0: the same TreatmentPlansViewModel fills both slots and is later cast to ValueSink and
     * to PhoneClickListener.
     */
    constructor(resourceProvider: ResourceProvider,
                itemClickListener: TreatmentPlansViewModel,
                phoneClickListener: TreatmentPlansViewModel) : this(0, itemClickListener, phoneClickListener, resourceProvider)

    /**
     * Mode 1: the itemClickListener slot holds the TripWaitingPeriodStore and the
     * phoneClickListener slot holds the MapCardViewModel, and onCreateViewHolder casts them back
     * in that order.
     */
    constructor(resourceProvider: ResourceProvider,
                tripWaitingPeriodStore: TripWaitingPeriodStore,
                additionalTripInformationListener: MapCardViewModel) : this(1, tripWaitingPeriodStore, additionalTripInformationListener, resourceProvider)

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The branch depends on type, not on the row's view type, so every row in one adapter uses the
     * same holder and model.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (type == 0) {
            val castedHolder = holder as TreatmentPlanViewHolder
            val item = items[position] as TreatmentPlanModel
            val viewModel = castedHolder.planAdapter

            viewModel.selectedItem = item

            // 1 marks the plan as available, 2 as unavailable
            val state = if (item.fromAddresses.isEmpty()) {
                2
            } else {
                if (item.type == 1 && item.remaining.let { it != null && it.toFloat() > 0f }) {
                    1
                } else {
                    if (item.type == 2) {
                        1
                    } else {
                        2
                    }
                }
            }
            viewModel.state = state

            val fromAddresses = item.fromAddresses
            val toAddresses = item.toAddresses
            val available = state == 1
            val textFormatter = viewModel.phoneLinkHelper

            // The order of the cases matters. Empty from addresses clears everything. Empty to
            // addresses shows the single from address or expands for several. Otherwise one from
            // plus one to shows both, while two from plus one to (total 3) expands with no
            // addresses shown.
            when {
                fromAddresses.isEmpty() -> {
                    textFormatter.firstAddress = null
                    textFormatter.secondAddress = null
                    textFormatter.expanded = false
                }
                toAddresses.isEmpty() -> {
                    if (fromAddresses.size > 1) {
                        textFormatter.firstAddress = null
                        textFormatter.expanded = true
                    } else {
                        textFormatter.firstAddress = fromAddresses.firstOrNull()
                        textFormatter.expanded = false
                    }
                    textFormatter.secondAddress = null
                }
                fromAddresses.size + toAddresses.size > 2 -> {
                    textFormatter.firstAddress = null
                    textFormatter.secondAddress = null
                    textFormatter.expanded = true
                }
                else -> {
                    textFormatter.firstAddress = fromAddresses.firstOrNull()
                    textFormatter.secondAddress = toAddresses.firstOrNull()
                    textFormatter.expanded = false
                }
            }

            // The formatter is visible only for available plans (state 1), and it is updated
            // before the view model.
            textFormatter.visible = available
            textFormatter.update()
            viewModel.update()
        } else {
            val castedHolder = holder as TripMessageViewHolder
            val item = items[position] as OverviewTripModel
            val viewModel = castedHolder.adapter

            viewModel.trip = item
            val formatter = viewModel.messageFormatter
            formatter.firstAddress = item.sourceAddress
            formatter.secondAddress = item.destinationAddress
            formatter.update()

            // The trip just assigned is read back, and the null checks below skip all message
            // logic for a missing trip or trip id.
            val trip = viewModel.trip
            if (trip != null) {
                val tripId = trip.tripId
                if (tripId != null) {
                val sharedMessagePreferences = viewModel.sharedTripMessagePreferences
                // Trip ids stored under this key skip the waiting check entirely and take the
                // branch that sets delayRequested to false.
                val closedTripIds = sharedMessagePreferences.preferences.getStringSet(".closedTripsWithAdditionalLocationInfoAvailable", emptySet())
                val closedTripsWithAdditionalLocationInfoAvailable = closedTripIds?.toList() ?: emptyList()
                if (!closedTripsWithAdditionalLocationInfoAvailable.contains(tripId)) {
                    // True only when the source address type is 2, travel status is 1, all four
                    // coordinates are present, and the two points are under 50 metres apart. For
                    // example, 30 m gives true and 80 m gives false.
                    val isWaitingForSource = if (trip.sourceAddress?.addressType != 2) {
                        false
                    } else if (trip.tripStatusInfo?.travelStatus != 1) {
                        false
                    } else {
                        val lastDriverLat = trip.sourceLocation?.latitude
                        val lastDriverLon = trip.sourceLocation?.longitude

                        val lastTaxiLocation = trip.tripStatusInfo?.taxiLocation
                        val driverCurrentLat = lastTaxiLocation?.latitude
                        val driverCurrentLon = lastTaxiLocation?.longitude

                        if (lastTaxiLocation == null || lastDriverLat == null || lastDriverLon == null || driverCurrentLat == null || driverCurrentLon == null) {
                            false
                        } else {
                            // Location.distanceBetween writes the distance in metres into
                            // results[0], so a one-element array is enough.
                            val results = FloatArray(1)
                            Location.distanceBetween(lastDriverLat, lastDriverLon, driverCurrentLat, driverCurrentLon, results)
                            val distance = results[0]
                            distance < 50
                        }
                    }

                    // When waiting and the id is in the completed-waiting set, delayRequested is
                    // set. When waiting and the id is not in that set, removeCompletedTrip is
                    // called and the id goes to the listener's onReasonChanged.
                    if (isWaitingForSource) {
                        if (sharedMessagePreferences.getTripsWithCompletedWaitingPeriod().contains(tripId)) {
                            viewModel.delayRequested = true
                            viewModel.update()
                        } else {
                            sharedMessagePreferences.removeCompletedTrip(tripId)
                            viewModel.additionalTripInformationListener.onReasonChanged(tripId)
                        }
                    } else {
                        // When not waiting, the id is removed from the completed trips and
                        // delayRequested is cleared.
                        sharedMessagePreferences.removeCompletedTrip(tripId)
                        viewModel.delayRequested = false
                        viewModel.update()
                    }
                } else {
                    viewModel.delayRequested = false
                    viewModel.update()
                }
                }
            }
            // update runs again on every path, including when the trip or trip id is null.
            viewModel.update()
        }
    }

    /**
     * The casts rely on the secondary constructors having placed the matching objects in each
     * slot; any other object makes the cast throw ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (type == 0) {
            val context = LayoutInflater.from(parent.context)
            val binding = ProfileCardBinding.inflate(context, parent, false)
            // The generic argument of ValueSink is not checked at runtime, only the raw type.
            @Suppress("UNCHECKED_CAST")
            val clickListener = itemClickListener as ValueSink<TreatmentPlanModel>
            val phoneClick = phoneClickListener as PhoneClickListener
            return TreatmentPlanViewHolder(binding, resourceProvider, clickListener, phoneClick)
        } else {
            val context = LayoutInflater.from(parent.context)
            val binding = MessageBinding.inflate(context, parent, false)
            val storage = itemClickListener as TripWaitingPeriodStore
            val tripListener = phoneClickListener as AdditionalTripInformationListener
            return TripMessageViewHolder(binding, resourceProvider, storage, tripListener)
        }
    }
}
