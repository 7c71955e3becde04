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

    private val _refreshFlow = MutableSharedFlow<Boolean>()
    val refreshFlow = _refreshFlow.asSharedFlow()

    var returnTrip: EditTripModel? = null

    var returnResult: CalculatedTripModel? = null
}
