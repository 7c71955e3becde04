/*
 * Keeps the chosen trip filter and exposes filter, reset and date-picker events as shared flows;
 * assigning selectedFilter stores the token, emits a non-null one from viewModelScope, then
 * notifies bound views.
 */
package com.symelix.achmea.presentation.main.trips.filter.viewmodel

import androidx.lifecycle.viewModelScope
import app.ui.ObservableLiveData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import db.TripsPageToken

class DalreToViewModel : ObservableLiveData() {

    /**
     * Without replay or buffer, an emission reaches only the collectors active at that moment and
     * is otherwise dropped.
     */
    val selectedFilterChannel = MutableSharedFlow<TripsPageToken>()
    val selectedFilterFlow = selectedFilterChannel.asSharedFlow()
    val resetChannel = MutableSharedFlow<Unit?>()
    val resetFlow = resetChannel.asSharedFlow()

    /**
     * Each emission asks the screen to open the date range picker.
     */
    val openDatePickerChannel = MutableSharedFlow<Unit>()
    val openDatePicker = openDatePickerChannel.asSharedFlow()

    private var filterToken: TripsPageToken? = null
    var selectedFilter: TripsPageToken?
        get() = filterToken
        set(value) {
            filterToken = value
            // Null clears the token without emitting anything, but bindings are still notified
            // below.
            value?.let {
                viewModelScope.launch {
                    selectedFilterChannel.emit(it)
                }
            }
            notifyChange()
        }
}
