package com.symelix.achmea.presentation.main.home.next.viewmodel

import app.address.DateRangeState
import androidx.lifecycle.ViewModel
import app.dialogs.RelativeDateFormatter
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.model.trip.OverviewTripModel
import app.resources.ResourceProvider

class NextTripCardViewModel(
    resourceProvider: ResourceProvider,
    dateRepresentation: RelativeDateFormatter,
) : ViewModel() {
    val events = MutableSharedFlow<Any>()
    /**
     * Read-only view of events. With no replay, anything emitted while nobody is collecting is
     * dropped.
     */
    val eventFlow = events.asSharedFlow()
    var navigator: OverviewTripModel? = null

    @JvmField
    val cardState = DateRangeState(
        resourceProvider,
        dateRepresentation,
    )
}
