/*
 * Wraps BookRepository calls in flows run on Dispatchers.IO and keeps notification settings in
 * memory. Reading notification settings returns the cached value without calling the API once one
 * exists. A successful fetch or update refreshes that cache. User settings and UserDaldaRa calls
 * pass straight through uncached.
 */
package app.network

import app.trip.model.TripNotificationsSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import model.UserDaldaRa
import model.UserSettings
import remote.api.BookRepository

class SettingsRepository(
    private val api: BookRepository,
) {
    /**
     * Null until a fetch or update succeeds; only this class can set it.
     */
    var notificationSettings: TripNotificationsSettings? = null
        private set

    suspend fun getNotificationSettings(token: String): Flow<Result<TripNotificationsSettings>> {
        // Local copy lets the null check smart-cast, which a mutable property does not allow.
        val notificationSettings = notificationSettings
        if (notificationSettings != null) return flowOf(Result.Success(notificationSettings))
        val settingsFlow = api.fetchBookLoans(token, "zcn_vervoer")
        return flow {
            // Cache the settings once they were fetched successfully
            settingsFlow.collect {
                // Qualified name is needed because the local val shadows the property. Errors
                // leave the cache null, so the next call asks the API again.
                if (it is Result.Success) this@SettingsRepository.notificationSettings = it.value
                emit(it)
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Not cached; every call goes to the API.
     */
    suspend fun getUserSettings(token: String): Flow<Result<UserSettings?>> {
        return api.fetchBookDetails(token, "zcn_vervoer")
            .flowOn(Dispatchers.IO)
    }

    suspend fun updateNotificationSettings(
        token: String,
        settings: TripNotificationsSettings,
    ): Flow<Result<Unit>> {
        val updateFlow = api.updateBook(
            token, "zcn_vervoer", settings,
        )
        return flow {
            // Keep the cache in sync with the settings that were stored successfully
            updateFlow.collect {
                // Caches the settings that were sent, since the success result carries only Unit.
                if (it is Result.Success) notificationSettings = settings
                emit(it)
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Unlike the notification update, this touches no cached state.
     */
    suspend fun updateUserDaldaRa(
        token: String,
        daldaRa: UserDaldaRa,
    ): Flow<Result<Unit>> {
        return api.createBook(
            token, "zcn_vervoer", daldaRa
        ).flowOn(Dispatchers.IO)
    }

}
