package com.symelix.achmea.presentation.main.book.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.model.trip.CalculatedTripModel
import app.model.trip.EditTripModel

/**
 * [ViewModel] that holds the state of a return booking.
 */
class BookReturnViewModel: ViewModel() {

    /**
     * Neither flow replays, so values emitted before a collector subscribes are lost.
     */
    private val _events = MutableSharedFlow<Unit>()
    val events = _events.asSharedFlow()

    // Accepting the return trip is signalled on events, declining it on refreshFlow.
    val acceptEvent: MutableSharedFlow<Unit> get() = _events
    val returnState get() = events

    private val _refreshFlow = MutableSharedFlow<Unit>()
    val refreshFlow = _refreshFlow.asSharedFlow()
    val declineEvent: MutableSharedFlow<Unit> get() = _refreshFlow
    val returnPlans get() = refreshFlow

    @JvmField
    var returnTrip: EditTripModel? = null

    @JvmField
    var returnResult: CalculatedTripModel? = null
}
