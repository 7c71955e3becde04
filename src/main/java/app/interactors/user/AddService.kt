/*
 * Use case that adds a service for the current user through the repository, under a fixed service
 * key. The repository's result flow is wrapped by p_2.v with the IO dispatcher.
 */
package app.interactors.user

import androidx.activity.p_2
import app.core.IoDispatcher
import app.insurance.AddServiceModel
import app.network.Result
import app.storage.UserSessionStore
import kotlinx.coroutines.flow.Flow
import repository.UserRepository

/**
 * A use case to add a service
 */
class AddService(private val api: UserRepository, private val prefs: UserSessionStore) {
    suspend fun add(insurance: AddServiceModel): Flow<Result<Unit>> {
        // The id is read on each call, so it follows the current session.
        val userId = prefs.getUserId()
        return p_2.v(
            api.addService(
                userId = userId,
                serviceKey = "zcn_vervoer",
                service = insurance
            ), IoDispatcher.io
        )
    }
}
