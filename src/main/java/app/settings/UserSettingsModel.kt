/*
 * Sends changed notification settings for the current user through the repository, waits for its
 * flow to finish and returns the last result it emitted.
 */
package app.settings

import app.network.Result
import app.network.SettingsRepository
import app.storage.UserSessionStore
import app.trip.model.TripNotificationsSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

/**
 * Saves changed trip notification settings for the current user and returns the last result.
 */
class UserSettingsModel(
    private val userPreferences: UserSessionStore,
    private val settingsRepository: SettingsRepository
) {
    suspend operator fun invoke(settings: TripNotificationsSettings): Result<Unit> {
        val userId = userPreferences.getUserId()
        // If the flow completes without emitting anything, the caller gets UNKNOWN_ERROR.
        var result: Result<Unit> = Result.GenericError.UNKNOWN_ERROR
        settingsRepository.updateNotificationSettings(userId, settings)
            .flowOn(Dispatchers.IO)
            .collect { result = it }
        return result
    }
}
