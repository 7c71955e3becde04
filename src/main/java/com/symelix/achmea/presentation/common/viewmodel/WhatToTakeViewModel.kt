package com.symelix.achmea.presentation.common.viewmodel

import app.resources.ResourceProvider
import app.model.trip.EditTripModel
import app.ui.ObservableLiveData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class WhatToTakeViewModel(
    private val resourceProvider: ResourceProvider
) : ObservableLiveData() {
    var whatToTakeItems: EditTripModel? = null

    /**
     * Events reach only collectors present at emit time; none are replayed.
     */
    private val eventsChannel = MutableSharedFlow<Unit>()
    val eventsFlow = eventsChannel.asSharedFlow()
}
