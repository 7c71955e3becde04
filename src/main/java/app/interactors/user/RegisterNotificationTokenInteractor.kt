/*
 * Sends a token registration, marked true, for the user id held in the session store through the
 * repository's API.
 */
package app.interactors.user

import androidx.activity.p_2
import kotlinx.coroutines.flow.c_2
import model.TokenRegistration
import nc.j0_2
import app.network.Result
import repository.UserRepository
import app.storage.UserSessionStore

class RegisterNotificationTokenInteractor(
    private val userRepository: UserRepository,
    private val userSessionStore: UserSessionStore
) {
    suspend fun registerToken(token: String): c_2<Result<Unit>> {
        val userId = userSessionStore.getUserId()
        // The true flag is the only difference from the unregister interactor, which sends false
        // on the same call.
        val tokenRegistrationRequest = TokenRegistration(token, true)

        // The API call's value goes with j0_2.c into p_2.v, and its result is returned.
        return p_2.v(userRepository.api.sendToken(userId, tokenRegistrationRequest), j0_2.c)
    }
}
