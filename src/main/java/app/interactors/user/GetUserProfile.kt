package app.interactors.user

import androidx.activity.p_2
import androidx.core.content.edit
import app.core.IoDispatcher
import app.network.Result
import app.storage.UserSessionStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import model.UserProfile
import app.settings.TripNotificationsStatus
import repository.UserRepository

/**
 * A use case to load the user profile
 */
class GetUserProfile(
    private val api: UserRepository,
    private val prefs: UserSessionStore,
    private val profileRepository: TripNotificationsStatus
) {
    /**
     * saveNames is passed to the API and also decides whether first and last name are stored on
     * success.
     */
    /**
     * The profile as loadProfile gives it without a forced reload (the stored one when there is
     * one), or null when loading fails.
     */
    suspend operator fun invoke(): UserProfile? {
        var profile: UserProfile? = null
        loadProfile(false).collect { if (it is Result.Success) profile = it.value }
        return profile
    }

    suspend fun loadProfile(saveNames: Boolean): Flow<Result<UserProfile>> {
        // get the user id
        val userId = prefs.getUserId()
        // process the profile repository's flow first
        p_2.k(profileRepository.syncProfile())
        // load the profile
        return p_2.v(api.getUserProfile(userId, saveNames).let { flow {
            it.collect {
                if (it is Result.Success) {
                    // update the locally stored first and last name
                    if (saveNames) {
                        val userProfile = it.value
                        prefs.preferences.edit {
                            putString("nl.paxx.zcnvervoer.FirstName", userProfile.paxx.firstName)
                        }
                        prefs.preferences.edit {
                            putString("nl.paxx.zcnvervoer.LastName", userProfile.paxx.lastName)
                        }
                    }
                }
                // Every result, failures included, is passed on to the collector.
                emit(it)
            }
        } }, IoDispatcher.io)
    }
}
