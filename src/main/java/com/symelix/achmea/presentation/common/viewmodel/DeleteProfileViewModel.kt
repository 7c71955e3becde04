package com.symelix.achmea.presentation.common.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.resources.ResourceProvider
import app.interactors.user.ServiceDependencies
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class DeleteProfileViewModel(
    @JvmField
    val resourceProvider: ResourceProvider,
    val deleteUserProfileUseCase: ServiceDependencies
) : ViewModel() {
    /**
     * These flows keep no replay or buffer, so an event emitted while nothing collects is dropped,
     * and emit waits until every current collector has taken it.
     */
    val successChannel = MutableSharedFlow<Unit>()
    val successFlow = successChannel.asSharedFlow()
    val errorChannel = MutableSharedFlow<Unit>()
    val errorFlow = errorChannel.asSharedFlow()
    val loadingChannel = MutableSharedFlow<Unit>()
    val loadingFlow = loadingChannel.asSharedFlow()
    val navigationChannel = MutableSharedFlow<String>()
    val navigationFlow = navigationChannel.asSharedFlow()
    val progressChannel = MutableSharedFlow<String>()
    val progressFlow = progressChannel.asSharedFlow()
    val dismissChannel = MutableSharedFlow<String>()
    val dismissFlow = dismissChannel.asSharedFlow()
    private val closeChannel = MutableSharedFlow<Unit>()
    val closeEvent = closeChannel.asSharedFlow()

    /**
     * What the screen shows for each flow: cancel goes back, delete asks to confirm, a deleted
     * profile is confirmed, the support phone and mail are handed to the host and errors are shown.
     */
    val backEvent = successFlow.asLiveData()
    val confirmEvent = errorFlow.asLiveData()
    val deletedEvent = loadingFlow.asLiveData()
    val phoneEvent = navigationFlow.asLiveData()
    val mailEvent = progressFlow.asLiveData()
    val messageEvent = dismissFlow.asLiveData()
}
