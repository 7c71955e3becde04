package com.symelix.achmea.presentation.main.home.viewmodel

import androidx.activity.p_2
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import config.BuildConfig.ONGOING_TRIP_POLL_INTERVAL
import homeviewmodel.CheckRateDialogCollector
import homeviewmodel.LoadNextTripCollector
import homeviewmodel.LoadOngoingTripsCollector
import homeviewmodel.LoadTripsForTheDayCollector
import homeviewmodel.StartPollingAction
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.model.trip.CalculatedTripModel
import app.model.trip.EditTripModel
import app.model.trip.OverviewTripModel
import model.TreatmentPlan
import model.TripSummaryModel
import news.interactors.LoadNews
import nl.paxx.zcnvervoer.BR
import app.resources.ResourceProvider
import app.trip.GetNextTrip
import app.trip.GetOngoingTrips
import app.trip.GetTripForBookReturn
import app.trip.PromptToRate
import app.trip.TripSyncDependencies
import app.ui.ObservableLiveData
import app.ui.SingleLiveEvent
import app.interactors.user.UserItemsProvider
import java.util.Date

class HomeSharedViewModel(
    val resourceProvider: ResourceProvider,
    private val getNextTrip: GetNextTrip,
    private val promptToRate: PromptToRate,
    private val syncServices: TripSyncDependencies,
    private val loadNews: LoadNews,
    private val getOngoingTrips: GetOngoingTrips,
    private val getTripForBookReturn: GetTripForBookReturn,
    val treatmentPlansUseCase: UserItemsProvider
) : ObservableLiveData(), DefaultLifecycleObserver {
    val newsFlowState: SingleLiveEvent<OverviewTripModel> = SingleLiveEvent()
    val errorState: SingleLiveEvent<String> = SingleLiveEvent()
    @JvmField var initialLoadDone = false

    val nextTripState = MutableStateFlow<OverviewTripModel?>(null)
    val nextTripFlow = nextTripState.asStateFlow()

    val ongoingTripsState = MutableStateFlow<List<OverviewTripModel>?>(null)
    val ongoingTripsFlow = ongoingTripsState.asStateFlow()

    val bookReturnTripState = MutableStateFlow<OverviewTripModel?>(null)
    val bookReturnTrip = bookReturnTripState.asStateFlow()

    val treatmentPlans = MutableStateFlow<List<TreatmentPlan>>(emptyList())

    private val pollTicker: ReceiveChannel<Unit>
    var pollJob: Job? = null
    var observerCount: Int = 0
    val scopeJob: ReceiveChannel<Unit> get() = pollTicker

    val refreshEvents = MutableSharedFlow<Unit>()
    val refreshFlow = refreshEvents.asSharedFlow()

    private var hasOngoingTrips = false
    var calculatedTrip: CalculatedTripModel? = null
    var selectedTrip: OverviewTripModel? = null
    var tripToRate: OverviewTripModel? = null
    var editTripModel: EditTripModel? = null
    var isBookReturn = false
    private var tripSummary: TripSummaryModel? = null

    init {
        val interval: Long = ONGOING_TRIP_POLL_INTERVAL
        // The first tick comes one full interval after creation, not immediately.
        val initialDelay: Long = ONGOING_TRIP_POLL_INTERVAL
        // Ticks every poll interval until the view model is cleared.
        pollTicker = ticker(interval, initialDelay, viewModelScope.coroutineContext)
    }

    fun refreshData(loadNewsData: Boolean, syncBooking: Boolean) {
        val today = Date()
        val startDate = p_2.x(p_2.L(today, 1))
        val endDate = p_2.x(p_2.f(today, 14))
        val dateString = Pair(startDate, endDate)

        // Steps run in order: the sync flow is collected to completion before any trip flow
        // starts, so the trip flows read synced data. The collect helpers return right after
        // launching, so initialLoadDone and the notification do not wait for trip data to arrive.
        viewModelScope.launch {
            val flows = syncServices.repository.syncService(
                syncServices.tokenProvider.getUserId(),
                "zcn_vervoer",
                dateString.first,
                dateString.second
            )
            flows.collect()
            if (syncBooking) {
                syncServices()
            }
            collectOngoingTrips()
            collectNextTrip()
            collectTripForBookReturn()
            initialLoadDone = true
            notifyChange()
        }
        // News loads in its own coroutine, at the same time as the sync above.
        if (loadNewsData) viewModelScope.launch {
            loadNews().collect()
        }
    }

    fun refresh() = refreshData(true, false)

    suspend fun loadOngoingTrips() = collectOngoingTrips()

    fun refreshTreatmentPlans() {
        treatmentPlans.value = treatmentPlansUseCase.getItems()
    }

    /**
     * The collector keeps running in viewModelScope after this returns, and each refreshData call
     * adds another collector next to earlier ones.
     */
    private suspend fun collectNextTrip() {
        getNextTrip().onEach(LoadNextTripCollector(this)).launchIn(viewModelScope)
    }

    private suspend fun syncServices() {
        promptToRate().onEach(CheckRateDialogCollector(this)).launchIn(viewModelScope)
    }

    private suspend fun collectOngoingTrips() {
        getOngoingTrips().onEach(LoadOngoingTripsCollector(this)).launchIn(viewModelScope)
    }

    private suspend fun collectTripForBookReturn() {
        getTripForBookReturn().onEach(LoadTripsForTheDayCollector(this)).launchIn(viewModelScope)
    }

    fun startPolling() {
        // Polling starts only on the call that finds observerCount at exactly 1, which is the
        // second call. Any earlier job is cancelled first, so only one polling job runs.
        if (observerCount == 1) {
            pollJob?.cancel()
            pollJob = viewModelScope.launch(block = StartPollingAction(this))
        }
        observerCount++
    }

    private var firstResume = true

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
        // Refreshes on every start but checks the rate prompt only on the first one. News is never
        // loaded from here.
        refreshData(false, firstResume)
        firstResume = false
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    override fun onCleared() {
        // Closes the ticker channel so it stops producing ticks.
        pollTicker.cancel()
    }
}
