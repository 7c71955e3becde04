package com.symelix.achmea.presentation.main.trips.viewmodel

import androidx.lifecycle.viewModelScope
import app.trips.RefreshTripsCoroutine
import app.trips.TripsListCollector
import app.trips.exportTripsCoroutine
import db.TripsPageToken
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.trips2.TripClickListener
import app.trips2.TripSelectionListener
import app.model.trip.OverviewTripModel
import app.resources.ResourceProvider
import app.trip.ExportTrips
import app.trip.GetTrip
import app.trip.GetTrips
import app.trip.TripSyncDependencies
import app.ui.ObservableLiveData

class TripsViewModel(
    @JvmField val resourceProvider: ResourceProvider,
    val getTripsUseCase: GetTrips,
    private val getTrip: GetTrip,
    val syncServices: TripSyncDependencies,
    val exportTripsUseCase: ExportTrips,

    ) : ObservableLiveData(), TripClickListener, TripSelectionListener {
    @JvmField var tripsCache: TripsPageToken? = null

    fun getTripsCache(): TripsPageToken? = tripsCache
    /**
     * Default shared flows have no replay or buffer, so emit suspends until every collector takes
     * the value, and events emitted with no collector are lost.
     */
    val tripsChannel = MutableSharedFlow<Any>()
    val tripsFlow = tripsChannel.asSharedFlow()
    val pastTripsChannel = MutableSharedFlow<OverviewTripModel>()
    val pastTripsFlow = pastTripsChannel.asSharedFlow()
    val futureTripsChannel = MutableSharedFlow<OverviewTripModel>()
    val futureTripsFlow = futureTripsChannel.asSharedFlow()
    val rateChannel = MutableSharedFlow<OverviewTripModel>()
    val rateFlow = rateChannel.asSharedFlow()
    @JvmField val selectedTripChannel = MutableSharedFlow<Unit>()
    val selectedTripFlow = selectedTripChannel.asSharedFlow()
    val errorChannel = MutableSharedFlow<String>()
    val errorFlow = errorChannel.asSharedFlow()
    val messageChannel = MutableSharedFlow<String>()
    val messageFlow = messageChannel.asSharedFlow()


    var isLoading = false
    var isRefreshing = false

    /**
     * Starts empty; a StateFlow gives new collectors the latest list and skips values equal to the
     * current one.
     */
    @JvmField val uiState = MutableStateFlow(emptyList<OverviewTripModel>())
    val uiStateFlow: StateFlow<List<OverviewTripModel>> = uiState.asStateFlow()

    var currentPage = 1

    /**
     * False until the first page has arrived; the binding shows the list container until then.
     */
    @JvmField var initialLoadDone = false

    /**
     * Ends a page load: the first load is done and the bindings re-read the list state.
     */
    fun finishLoading() {
        initialLoadDone = true
        notifyChange()
    }

    /**
     * Syncs the trips of the cached range, then loads its first page again.
     */
    suspend fun refreshTrips() = coroutineScope { RefreshTripsCoroutine(this@TripsViewModel)(this) }

    suspend fun exportTrips(cache: TripsPageToken) = exportTripsCoroutine(cache)

    /**
     * Arrived or cancelled trips are past trips, the same rule the list uses for its row types.
     */
    override fun onTripClicked(trip: OverviewTripModel) {
        if (trip.tripStatusInfo.travelStatus == 3 || trip.status == 4) onPastTripClicked(trip) else onFutureTripClicked(trip)
    }

    // A past row's status header asks to rate its trip
    override fun onTripSelected(trip: OverviewTripModel) = onTripRateClicked(trip)

    /**
     * Launched in viewModelScope because emit suspends; clearing the view model cancels any
     * undelivered click.
     */
    override fun onTripRateClicked(trip: OverviewTripModel) {
        viewModelScope.launch {
            rateChannel.emit(trip)
        }
    }

    fun onPastTripClicked(trip: OverviewTripModel) {
        viewModelScope.launch {
            pastTripsChannel.emit(trip)
        }
    }

    fun onFutureTripClicked(trip: OverviewTripModel) {
        viewModelScope.launch {
            futureTripsChannel.emit(trip)
        }
    }

    /**
     * Suspends the caller until collecting the getTrip result into the collector finishes.
     */
    suspend fun fetchTrip(tripId: String) {
        val result = getTrip(tripId)
        result.collect(TripsListCollector(model = this@TripsViewModel))
    }
}
