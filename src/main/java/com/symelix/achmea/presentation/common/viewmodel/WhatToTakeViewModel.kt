package com.symelix.achmea.presentation.common.viewmodel

import app.resources.ResourceProvider
import app.model.trip.EditTripModel
import app.address.SnackbarModel
import app.ui.ObservableLiveData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class WhatToTakeViewModel(
    val resourceProvider: ResourceProvider
) : ObservableLiveData() {
    @JvmField
    var whatToTakeItems: EditTripModel? = null

    /**
     * Events reach only collectors present at emit time; none are replayed.
     */
    val eventsChannel = MutableSharedFlow<SnackbarModel>()
    val eventsFlow = eventsChannel.asSharedFlow()

    /**
     * Shows the items of the trip model just set in whatToTakeItems: every bound property is read
     * again (0 is BR._all).
     */
    fun loadItems() {
        notifyPropertyChanged(0)
    }
}
