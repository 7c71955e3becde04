package com.symelix.achmea.presentation.main.trips.viewmodel

import androidx.lifecycle.viewModelScope
import app.trips.TripsListCollector
import db.TripsPageToken
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.trips2.TripClickListener
import app.trips2.TripSelectionListener
import app.model.trip.OverviewTripModel
import app.resources.ResourceProvider
import app.trip.ExportTrips
import app.trip.GetTrip
import app.trip.GetTrips
import app.trip.TripDependencies2
import app.ui.ObservableLiveData

class TripsViewModel(
    private val resourceProvider: ResourceProvider,
    private val getTrips: GetTrips,
    private val getTrip: GetTrip,
    private val syncServices: TripDependencies2,
    private val exportTrips: ExportTrips,

    ) : ObservableLiveData(), TripClickListener, TripSelectionListener {
    private var tripsCache: TripsPageToken? = null
    /**
     * Default shared flows have no replay or buffer, so emit suspends until every collector takes
     * the value, and events emitted with no collector are lost.
     */
    val tripsChannel = MutableSharedFlow<Any>()
    val tripsFlow = tripsChannel.asSharedFlow()
    val pastTripsChannel = MutableSharedFlow<Any>()
    val pastTripsFlow = pastTripsChannel.asSharedFlow()
    val futureTripsChannel = MutableSharedFlow<Any>()
    val futureTripsFlow = futureTripsChannel.asSharedFlow()
    val rateChannel = MutableSharedFlow<Any>()
    val rateFlow = rateChannel.asSharedFlow()
    val selectedTripChannel = MutableSharedFlow<Any>()
    val selectedTripFlow = selectedTripChannel.asSharedFlow()
    val errorChannel = MutableSharedFlow<Any>()
    val errorFlow = errorChannel.asSharedFlow()
    val messageChannel = MutableSharedFlow<Any>()
    val messageFlow = messageChannel.asSharedFlow()


    private var isLoading = false
    var isRefreshing = false

    /**
     * Starts empty; a StateFlow gives new collectors the latest set and skips values equal to the
     * current one.
     */
    private val _uiState = MutableStateFlow(emptySet<Any>())
    val uiStateFlow: StateFlow<Set<Any>> = _uiState.asStateFlow()

    private var currentPage = 1

    /**
     * Launched in viewModelScope because emit suspends; clearing the view model cancels any
     * undelivered click.
     */
    override fun onRateClicked(trip: OverviewTripModel) {
        viewModelScope.launch {
            rateChannel.emit(trip)
        }
    }

    override fun onPastTripClicked(trip: OverviewTripModel) {
        viewModelScope.launch {
            futureTripsChannel.emit(trip)
        }
    }

    override fun onFutureTripClicked(trip: OverviewTripModel) {
        viewModelScope.launch {
            pastTripsChannel.emit(trip)
        }
    }

    /**
     * Suspends the caller until collecting the getTrip result into the collector finishes.
     */
    private suspend fun fetchTrip(tripId: String) {
        val result = getTrip(tripId)
        result.collect(TripsListCollector(viewModel = this@TripsViewModel))
    }
}
