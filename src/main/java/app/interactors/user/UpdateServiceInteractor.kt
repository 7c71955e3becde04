/*
 * Sends a service update for the session's user through the repository. updateService hands back
 * the wrapped value, and invoke collects it down to one Result.
 */
package app.interactors.user

import androidx.activity.p_2
import kotlinx.coroutines.flow.c_2
import model.ServiceUpdate
import nc.j0_2
import app.network.Result
import repository.UserRepository
import app.storage.UserSessionStore

class UpdateServiceInteractor(
    private val userRepository: UserRepository,
    private val userSessionStore: UserSessionStore
) {
    /**
     * Sends the update and waits for its outcome.
     */
    suspend operator fun invoke(serviceUpdate: ServiceUpdate): Result<Unit> {
        // Stays UNKNOWN_ERROR if collect passes no value, so callers always get a Result.
        var result: Result<Unit> = Result.GenericError.UNKNOWN_ERROR
        // Each value overwrites the one before, so the last one wins.
        updateService(serviceUpdate).collect { result = it }
        return result
    }

    suspend fun updateService(serviceUpdate: ServiceUpdate): c_2<Result<Unit>> {
        val userId = userSessionStore.getUserId()


        // The fixed string argument is passed as is, alongside the user id and update.
        return p_2.v(userRepository.updateService(userId, "contoso", serviceUpdate), j0_2.c)
    }
}
