/*
 * Reads the current user's id from the session store and returns the repository's
 * notification-settings flow, with the repository's work moved to the IO dispatcher.
 */
package app.settings

import app.network.Result
import app.network.SettingsRepository
import app.storage.UserSessionStore
import app.trip.model.TripNotificationsSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * Loads the user's trip notification settings; the settings repository keeps them once loaded.
 */
class TripNotificationsStatus(
    private val userPreferences: UserSessionStore,
    private val settingsRepository: SettingsRepository
) {
    suspend fun syncProfile(): Flow<Result<TripNotificationsSettings>> {
        // The user id is read when syncProfile is called, not later when the returned flow is
        // collected.
        val userId = userPreferences.getUserId()
        return settingsRepository.getNotificationSettings(userId)
            .flowOn(Dispatchers.IO)
    }
}
