/*
 * Sends a token registration, marked false, for the user id held in the session store through the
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

class UnregisterNotificationTokenInteractor(
    private val userRepository: UserRepository,
    private val userSessionStore: UserSessionStore
) {
    suspend fun unregisterToken(token: String): c_2<Result<Unit>> {
        val userId = userSessionStore.getUserId()
        // The false flag is the only difference from the register interactor, which sends true on
        // the same call.
        val tokenRegistrationRequest = TokenRegistration(token, false)

        // The API call's value goes with j0_2.c into p_2.v, and its result is returned.
        return p_2.v(userRepository.api.sendToken(userId, tokenRegistrationRequest), j0_2.c)
    }
}
