package com.symelix.achmea.presentation.common.viewmodel

import androidx.lifecycle.ViewModel
import app.resources.ResourceProvider
import app.interactors.user.ServiceDependencies
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class DeleteProfileViewModel(
    private val resourceProvider: ResourceProvider,
    private val deleteUserProfile: ServiceDependencies
) : ViewModel() {
    /**
     * These flows keep no replay or buffer, so an event emitted while nothing collects is dropped,
     * and emit waits until every current collector has taken it.
     */
    private val successChannel = MutableSharedFlow<Unit>()
    val successFlow = successChannel.asSharedFlow()
    private val errorChannel = MutableSharedFlow<Unit>()
    val errorFlow = errorChannel.asSharedFlow()
    private val loadingChannel = MutableSharedFlow<Unit>()
    val loadingFlow = loadingChannel.asSharedFlow()
    private val navigationChannel = MutableSharedFlow<Unit>()
    val navigationFlow = navigationChannel.asSharedFlow()
    private val progressChannel = MutableSharedFlow<Unit>()
    val progressFlow = progressChannel.asSharedFlow()
    private val dismissChannel = MutableSharedFlow<Unit>()
    val dismissFlow = dismissChannel.asSharedFlow()
}
