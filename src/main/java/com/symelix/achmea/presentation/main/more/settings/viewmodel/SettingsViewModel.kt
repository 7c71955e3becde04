/*
 * Backs the trip notification switch on the settings screen. The settings are read once from the
 * repository when the view model is built. The toggle handler changes their status in place, saves
 * them in a coroutine and calls notifyChange, so bound views read isNotificationsEnabled again.
 * The navigation and alert flows are exposed read-only for the fragment to collect.
 */
package com.symelix.achmea.presentation.main.more.settings.viewmodel

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.resources.ResourceProvider
import app.settings.SettingsModel
import app.settings.UserSettingsModel
import app.trip.model.TripNotificationsSettings
import app.trip.model.TripNotificationsStatus
import app.ui.ObservableLiveData
import app.navigation.Destination

@HiltViewModel
class SettingsViewModel @Inject internal constructor(
    @JvmField val resourceProvider: ResourceProvider,
    private val toggleTripNotificationsSettings: UserSettingsModel,
    getNotificationSettings: SettingsModel
) :
    ObservableLiveData() {

    /**
     * With no replay and no buffer, values emitted while no collector is active are dropped. The
     * events flow is the read-only view that the fragment collects.
     */
    @JvmField val navigationEvents = MutableSharedFlow<Destination>()
    val events = navigationEvents.asSharedFlow()

    private val alertFlow = MutableSharedFlow<String>()
    val alerts = alertFlow.asSharedFlow()

    // Notification status: 1 = on, 2 = off
    private var settings: TripNotificationsSettings? = getNotificationSettings.repository.notificationSettings

    /**
     * The loaded settings as the switch card reads them; the card hides while they are disabled.
     */
    val notificationsState: TripNotificationsSettings? get() = settings

    /**
     * False when settings is null or when the status is anything other than ON.
     */
    val isNotificationsEnabled: Boolean
        get() = settings?.tripNotificationsStatus == TripNotificationsStatus.ON

    /**
     * Writes only when the requested state differs from the stored one: true with status OFF saves
     * ON, and false with status ON saves OFF. Every path ends in notifyChange, so a refused
     * toggle, such as one with null settings, makes the switch read the state again and snap back.
     */
    fun onToggleNotifications(value: Boolean) {
        if (value && settings?.tripNotificationsStatus == TripNotificationsStatus.OFF) {
            updateState(TripNotificationsStatus.ON)
            notifyChange()
            return
        }
        if (!value && settings?.tripNotificationsStatus == TripNotificationsStatus.ON) {
            updateState(TripNotificationsStatus.OFF)
        }
        notifyChange()
    }

    /**
     * Changes the shared settings object first, so isNotificationsEnabled reflects the change at
     * once. The save runs in viewModelScope and is cancelled if the view model is cleared.
     */
    private fun updateState(status: TripNotificationsStatus) {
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
