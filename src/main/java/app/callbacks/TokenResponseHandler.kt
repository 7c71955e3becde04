package app.callbacks

import app.auth3.AuthIntentBuilder
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService
import net.openid.appauth.TokenResponse
import timber.log.Timber

/**
 * Takes the answer of a token request: the stored auth state is updated with it and saved again,
 * then onSuccess runs when tokens came back, onFailure otherwise.
 *
 * @param requestKind which token request this answers (2 is the refresh grant), for the log only
 */
class TokenResponseHandler(
    private val requestKind: Int,
    private val launcher: AuthIntentBuilder,
    private val onSuccess: () -> Unit,
    private val onFailure: () -> Unit,
) : AuthorizationService.TokenResponseCallback {
    override fun onTokenRequestCompleted(response: TokenResponse?, ex: AuthorizationException?) {
        val authState = launcher.preferences.authState
        if (authState != null) {
            authState.update(response, ex)
            launcher.preferences.saveAuthState(authState)
        }
        if (response != null && authState != null) {
            onSuccess()
        } else {
            Timber.d("token request $requestKind failed: ${ex?.errorDescription}")
            onFailure()
        }
    }
}
