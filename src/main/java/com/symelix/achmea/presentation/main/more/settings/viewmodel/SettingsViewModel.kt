package com.symelix.achmea.presentation.main.more.settings.viewmodel

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.resources.ResourceProvider
import settingsinteractors.SettingsModel
import settingsinteractors.UserSettingsModel
import app.trip.model.TripNotificationsSettings
import app.ui.ObservableLiveData

@HiltViewModel
class SettingsViewModel @Inject internal constructor(
    private val resourceProvider: ResourceProvider,
    private val toggleTripNotificationsSettings: UserSettingsModel,
    getNotificationSettings: SettingsModel
) :
    ObservableLiveData() {

    private val eventFlow = MutableSharedFlow<Any>()
    val events = eventFlow.asSharedFlow()

    private val alertFlow = MutableSharedFlow<Any>()
    val alerts = alertFlow.asSharedFlow()

    // Notification status: 1 = on, 2 = off
    private var settings: TripNotificationsSettings? = getNotificationSettings.repository.notificationSettings

    /**
     * A null settings object reads as disabled.
     */
    val isNotificationsEnabled: Boolean
        get() = settings?.tripNotificationsStatus == 1

    fun onToggleNotifications(value: Boolean) {
        // Only a real transition writes. Turning on needs status 2, turning off needs status 1.
        // Any other status, or no settings, changes nothing but still refreshes the bindings.
        if (value && settings?.tripNotificationsStatus == 2) {
            updateState(1)
            notifyChange()
            return
        }
        if (!value && settings?.tripNotificationsStatus == 1) {
            updateState(2)
        }
        notifyChange()
    }

    /**
     * Changes the cached settings in place, then saves them in viewModelScope, so the save is
     * cancelled if the view model is cleared.
     */
    private fun updateState(status: Int) {
        settings?.let {
            it.tripNotificationsStatus = status
        }
        settings?.let {
            viewModelScope.launch {
                toggleTripNotificationsSettings(it)
            }
        }
    }

}
