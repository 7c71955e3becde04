package com.symelix.achmea.presentation.migration.viewmodel

import app.ui.ObservableLiveData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class UserMigrationViewModel : ObservableLiveData() {

    /**
     * Only this class can reach events; observers use eventFlow.
     */
    private val events = MutableSharedFlow<Unit>()
    val eventFlow = events.asSharedFlow()

    /** Sends the button's click to the observers of eventFlow. */
    suspend fun emitButtonClicked() = events.emit(Unit)

}
