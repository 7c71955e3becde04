/*
 * Turns the list of ongoing trips into the state of a map card. One trip is selected, and its
 * status, address, taxi position, marker colours, icons and route points are packed into a
 * MapViewModelState posted to LiveData. Trips arrive through onTripsLoaded and routes through a
 * shared flow collected from init into a map keyed by trip id. Both paths end in updateCardState,
 * which does nothing until the selected id matches a loaded trip. Status text and colour for data
 * binding are computed on demand from the same selected trip, while listener callbacks launch
 * coroutines that emit trip ids on shared flows, which reach the fragment again as LiveData
 * events.
 */
package com.symelix.achmea.presentation.main.home.map.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.symelix.achmea.business.domain.user.AddressModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.map.tasks.AdditionalTripInformationListener
import app.map.tasks.MapViewModelState
import app.map.tasks.onDelayRequestButtonClicked
import app.model.trip.ShareTripModel
import com.google.android.gms.maps.model.LatLng
import app.model.trip.LocationModel
import app.model.trip.OverviewTripModel
import model.TravelStatus
import app.model.trip.TripRouteModel
import app.model.trip.TripStatusInfoModel
import nl.paxx.zcnvervoer.R
import app.resources.ResourceProvider
import app.storage.TripWaitingPeriodStore
import app.trip.DelayTrip
import app.trip.SendLocationInfoUseCase
import app.trip.ShareTripWithTokenUseCase
import app.trip.TripDependencies
import app.trip.TripRepositoryHolder
import app.ui.ObservableLiveData
import app.ui.SingleLiveEvent
import util.formatAddress
import util.formatHourMinute
import util.plusDays
import java.util.Date

/**
 * Extends ObservableLiveData so that notifyChange refreshes the bindings, and implements
 * AdditionalTripInformationListener to receive the delay, reason and note callbacks of the trip
 * pages.
 */
class MapCardViewModel(
    val resourceProvider: ResourceProvider,
    private val observeOngoingTrips: TripDependencies,
    private val observeOngoingTripsRoutes: TripRepositoryHolder,
    val shareTripWithToken: ShareTripWithTokenUseCase,
    val sendLocationInfoMessage: SendLocationInfoUseCase,
    val delayTrip: DelayTrip,
    val sharedTripMessagePreferences: TripWaitingPeriodStore
) : ObservableLiveData(), AdditionalTripInformationListener {

    /**
     * Id of the trip the card shows. onTripsLoaded keeps it while the id is still in the loaded
     * list, otherwise falls back to the first trip, and sets it to null on an empty list.
     */
    var selectedTripId: String? = null
    var selectedRoute: LocationModel? = null

    val navigationEvents = SingleLiveEvent<Unit>()
    /**
     * Holds the list from the latest onTripsLoaded call; every lookup of the selected trip reads
     * its current value.
     */
    private val tripsStateFlow = MutableStateFlow<List<OverviewTripModel>>(emptyList())
    val _tripsFlow = tripsStateFlow.asStateFlow()
    val trips get() = _tripsFlow
    @JvmField val tripsFlow = _tripsFlow
    private val _tripsEvents = MutableSharedFlow<List<OverviewTripModel>>()
    val tripsEvents = _tripsEvents.asSharedFlow()

    val mapCardEvents = MutableLiveData<MapViewModelState>()
    val cardState: LiveData<MapViewModelState> get() = mapCardEvents
    /**
     * Has no replay, so only routes emitted while the init collector is running reach
     * tripRouteMap.
     */
    private val _routesFlow = MutableSharedFlow<TripRouteModel>()
    internal val routesFlow = _routesFlow.asSharedFlow()
    /**
     * Carries a trip id once its waiting period has been stored; removeTripEvent delivers it as
     * LiveData.
     */
    private val _taxiWaitingFlow = MutableSharedFlow<String>()
    val taxiWaitingFlow = _taxiWaitingFlow.asSharedFlow()
    private val _notesReceivedFlow = MutableSharedFlow<String>()
    val notesReceivedFlow = _notesReceivedFlow.asSharedFlow()

    // Events of the ongoing-trip pages, each shown by the map card fragment while its view lives:
    // a trip whose page must be bound again, the location note and delay dialogs, the share link,
    // and the success and error messages of the requests.
    val taxiWaitingChannel: MutableSharedFlow<String> get() = _taxiWaitingFlow
    val removeTripEvent = taxiWaitingFlow.asLiveData()
    val locationDialogEvent = notesReceivedFlow.asLiveData()
    val statusChannel = MutableSharedFlow<Pair<String, Date>>()
    val delayTripDialogEvent = statusChannel.asLiveData()
    val routeChannel = MutableSharedFlow<ShareTripModel>()
    val shareTripEvent = routeChannel.asLiveData()
    val messageChannel = MutableSharedFlow<String>()
    val successMessage = messageChannel.asLiveData()
    val tripsChannel = MutableSharedFlow<String>()
    val errorMessage = tripsChannel.asLiveData()
    private val _statusFlow = MutableSharedFlow<TripStatusInfoModel?>()
    val statusFlow = _statusFlow.asSharedFlow()
    private val _errorsFlow = MutableSharedFlow<Throwable>()
    val errorsFlow = _errorsFlow.asSharedFlow()
    /**
     * Latest route per trip id. A new map is built for each route, so a route whose id is already
     * stored replaces the old one.
     */
    private var tripRouteMap: Map<String, TripRouteModel> = emptyMap()

    /**
     * Takes over the ongoing trips as the home screen loads and polls them.
     */
    fun onTripsLoaded(trips: List<OverviewTripModel>) {
                        tripsStateFlow.value = trips

                        // On an empty list the selection is cleared and updateCardState returns
                        // early because no trip is found, so the card keeps its last posted state;
                        // navigationEvents then fires with null.
                        if (trips.isEmpty()) {
                            selectedTripId = null
                            updateCardState()
                            notifyChange()
                            navigationEvents.setValue(null)
                        } else {
                            // Example: with trips A and B and B selected, B stays selected; if B
                            // drops out of the list, A becomes selected.
                            val hasSelected = trips.any { it.tripId == selectedTripId }
                            if (!hasSelected) {
                                selectedTripId = trips.first().tripId
                                updateCardState()
                                notifyChange()
                            }
                            // Runs on every non-empty load, so new status or taxi positions of the
                            // selected trip reach the map even when the selection is unchanged.
                            updateCardState()
                            notifyChange()
                        }
    }

    init {
        viewModelScope.launch {
            // Each route is stored under its id and the card is redrawn, so a route arriving after
            // the trips appears without a new trip load; the collection lasts as long as
            // viewModelScope.
            routesFlow.collect { route ->
                tripRouteMap = tripRouteMap + ((route.id ?: "") to route)
                updateCardState()
            }
        }
    }

    /** The selected trip, if it is still among the ongoing trips. */
    val selectedTrip: OverviewTripModel? get() = findSelectedTrip()

    /** Draws the selected trip on the map again; the camera follows it. */
    fun refreshMap() = updateCardState()

    /** Tells the bindings that the selected trip changed. */
    fun updateSelectedTrip() = notifyChange()

    /**
     * Reads the state flow's current value, so it reflects the last onTripsLoaded call.
     */
    fun hasOngoingTrips(): Boolean = _tripsFlow.value.isNotEmpty()

    /** Whether there is an ongoing trip to show; the card's pager and empty text follow it. */
    fun hasTrips(): Boolean = hasOngoingTrips()

    /** The resources under the name the card binding reads them by. */
    @JvmField val resources: ResourceProvider = resourceProvider

    /**
     * Returns null both when nothing is selected and when the selected id is no longer in the
     * list.
     */
    fun findSelectedTrip(): OverviewTripModel? {
        val id = selectedTripId ?: return null
        return _tripsFlow.value.firstOrNull { it.tripId == id }
    }

    fun getStatusText(): String? {
        val trip = findSelectedTrip()
        val status = trip?.tripStatusInfo

        // A missing trip or status falls through to the no-current-trip text. For driver on the
        // way or heading to the destination, a missing estimate yields null rather than a fallback
        // text.
        return when (status?.travelStatus) {
            TravelStatus.DRIVER_ON_THE_WAY -> status?.estimateTimeOfArrival?.let {
                resourceProvider.getFormattedString(
                    R.string.eta_text,
                    formatHourMinute(it)
                )
            }
            TravelStatus.HEADING_TO_DESTINATION -> status?.estimateTimeOfDestination?.let {
                resourceProvider.getFormattedString(
                    R.string.etd_text,
                    formatHourMinute(it)
                )
            }
            TravelStatus.ARRIVED -> resourceProvider.getString(R.string.you_have_arrived)
            // A scheduled trip without a start time is formatted with an empty time string.
            TravelStatus.SCHEDULED -> {
                val startTime = findSelectedTrip()?.startTime
                val timeStr = if (startTime != null) formatHourMinute(startTime) else ""
                resourceProvider.getFormattedString(R.string.your_trip_starts, timeStr)
            }
            else -> resourceProvider.getString(R.string.no_current_trip)
        }
    }

    /**
     * Follows the same status cases as getStatusText and resolves the chosen resource to a colour
     * int; with no selected trip it gives the empty-state colour.
     */
    fun getStatusColor(): Int {
        val status = findSelectedTrip()?.tripStatusInfo
        val colorRes = when (status?.travelStatus) {
            TravelStatus.DRIVER_ON_THE_WAY -> R.color.travel_status_driver_on_text
            TravelStatus.HEADING_TO_DESTINATION -> R.color.travel_status_heading_text
            TravelStatus.ARRIVED -> R.color.travel_status_arrived_text
            TravelStatus.SCHEDULED -> R.color.travel_status_unknown_text
            else -> R.color.travel_status_empty_text
        }
        return resourceProvider.getColor(colorRes)
    }

    /**
     * Builds the whole card in one pass from the selected trip and its stored route, and returns
     * without posting when no trip is selected.
     */
    fun updateCardState() {
        val currentTrip = findSelectedTrip() ?: return
        val routeDto = selectedTripId?.let { tripRouteMap[it] }
        val status = currentTrip.tripStatusInfo
        val travelStatus = status.travelStatus

        val color = when (travelStatus) {
            TravelStatus.DRIVER_ON_THE_WAY -> R.color.travel_status_driver_on
            TravelStatus.HEADING_TO_DESTINATION -> R.color.travel_status_heading
            TravelStatus.ARRIVED -> R.color.travel_status_arrived
            else -> R.color.travel_status_unknown
        }
        val resolvedColor = resourceProvider.getColor(color)

        // While the taxi is on its way, an outdated location update means the connection is lost
        val updateTime = status.taxiLocationUpdateTime
        // Example: heading to the destination with a location update stamped three days and one
        // minute ago counts as lost. A SCHEDULED or ARRIVED trip, or a missing update time, never
        // does.
        val isLost = (travelStatus == TravelStatus.HEADING_TO_DESTINATION ||
            travelStatus == TravelStatus.DRIVER_ON_THE_WAY) &&
            updateTime != null &&
            plusDays(updateTime, 3).before(Date())

        // Only the taxi marker switches to the lost colour; the destination marker keeps the
        // status colour.
        val resolvedDelayedColor = if (isLost) resourceProvider.getColor(R.color.taxi_lost) else resolvedColor

        // The lost text takes precedence over the licence plate; with neither, taxiInfo becomes an
        // empty string.
        val statusText = when {
            isLost -> resourceProvider.getString(R.string.taxi_connection_lost)
            else -> status.taxiLicensePlate?.let { resourceProvider.getFormattedString(R.string.license_plate, it) }
        }

        // Before pickup the card points at the source address and location; once heading to the
        // destination or arrived, it points at the destination.
        val address: AddressModel? = when (travelStatus) {
            TravelStatus.HEADING_TO_DESTINATION, TravelStatus.ARRIVED -> currentTrip.destinationAddress
            else -> currentTrip.sourceAddress
        }
        val addressStr = address?.let { formatAddress(it, resourceProvider) } ?: ""

        val destLocation = when (travelStatus) {
            TravelStatus.HEADING_TO_DESTINATION, TravelStatus.ARRIVED -> currentTrip.destinationLocation
            else -> currentTrip.sourceLocation
        }

        // Scheduled trips hide the taxi marker even when a taxi location is present.
        val taxiLocation = if (travelStatus == TravelStatus.SCHEDULED) null else status.taxiLocation

        // Only the moving and arrived states get a car icon; every other state leaves it null.
        val taxiIcon = when (travelStatus) {
            TravelStatus.DRIVER_ON_THE_WAY -> R.drawable.ic_car_down_arrow
            TravelStatus.HEADING_TO_DESTINATION, TravelStatus.ARRIVED -> R.drawable.ic_car_up_arrow
            else -> null
        }?.let { resourceProvider.getDrawable(it) }

        val destIcon = when (travelStatus) {
            TravelStatus.HEADING_TO_DESTINATION -> R.drawable.ic_location_destination
            else -> R.drawable.ic_location
        }.let { resourceProvider.getDrawable(it) }

        // The route's step points are flattened in order into one LatLng list for the polyline;
        // steps stay null while no route is stored for the selected trip.
        mapCardEvents.setValue(
            MapViewModelState(
                taxiDestinationAddress = addressStr,
                taxiDestinationLocation = destLocation,
                taxiLocation = taxiLocation,
                taxiInfo = statusText ?: "",
                taxiDestinationMarkerColor = resolvedColor,
                taxiMarkerColor = resolvedDelayedColor,
                taxiIcon = taxiIcon,
                taxiDestinationIcon = destIcon,
                steps = routeDto?.steps?.flatMap { it.points }?.map { LatLng(it.latitude, it.longitude) }
            )
        )
    }

    /**
     * Passes the chosen start time and trip id, with this view model, to
     * onDelayRequestButtonClicked inside viewModelScope.
     */
    override fun onDelayDateSelected(startTime: Date, tripId: String) {
        viewModelScope.launch {
            onDelayRequestButtonClicked(this@MapCardViewModel, tripId, startTime)
        }
    }

    /**
     * After a two-minute wait the trip id is added to the stored ids with a completed waiting
     * period and written back as a set, so duplicates collapse, and the id is then emitted on
     * _taxiWaitingFlow. The wait runs in viewModelScope, so clearing the view model before it ends
     * cancels both the write and the event; apply writes the preferences asynchronously.
     */
    override fun onReasonChanged(tripId: String) {
        viewModelScope.launch {
            delay(120000L)
            // Remember that the waiting period of this trip has passed
            val timestamps = sharedTripMessagePreferences.getTripsWithCompletedWaitingPeriod().toMutableList()
            timestamps.add(tripId)
            val mutableList = timestamps.toSet()
            val editor = sharedTripMessagePreferences.preferences.edit()
            editor.putStringSet(".tripsWithCompletedTaxiWaitingPeriod", mutableList)
            editor.apply()
            _taxiWaitingFlow.emit(tripId)
        }
    }

    /**
     * Emits the trip id, which the fragment receives as locationDialogEvent.
     */
    override fun onNoteChanged(tripId: String) {
        viewModelScope.launch {
            _notesReceivedFlow.emit(tripId)
        }
    }

    /**
     * The card binding's table from travel status - 1 to its when branch: 1 driver on the way,
     * 2 heading to the destination, 3 arrived, 4 scheduled.
     */
    object WhenMappings {
        @JvmField
        val `$EnumSwitchMapping$0`: IntArray = intArrayOf(1, 2, 3, 4)
    }
}
