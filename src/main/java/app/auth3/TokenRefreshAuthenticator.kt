package app.auth3

import app.callbacks.TokenResponseHandler
import app.storage.UserSessionStore
import java.util.Collections
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.runBlocking
import net.openid.appauth.TokenRequest
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import timber.log.Timber

/**
 * Retries a rejected request after a token refresh. Returning null gives up and keeps the rejected
 * response.
 */
class TokenRefreshAuthenticator(val launcher: AuthIntentBuilder, val tokenStore: UserSessionStore) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        // counts the response itself and every prior response in its chain
        var priors = 0
        var current: Response? = response
        while (current != null)  {
            priors++
            current = current.priorResponse
        }
        // A chain of four or more responses means earlier retries also failed, so stop instead of
        // looping.
        if (priors > 3) return null
        Timber.d("token needs refresh")
        // Refreshes on this instance run one at a time. The lock is held while the refresh result
        // is awaited.
        synchronized(this) {
            return runBlocking {
                // Exactly one callback may resume the continuation, because resuming twice throws.
                suspendCoroutine<Boolean> { continuation ->
                    val onSuccess = RefreshSuccessCallback(continuation)
                    val onFailure = RefreshFailureCallback(continuation)
                    Timber.d("refreshing token")
                    // Without a stored state the refresh fails at once and no request is sent.
                    val authState = launcher.preferences.loadAuthState()
                    if (authState != null) {
                        val additionalParameters = Collections.emptyMap<String, String>()
                        // A missing refresh token resumes with false and no request is sent.
                        if (authState.refreshToken == null) {
                            Timber.w("No refresh token available for refresh request")
                            onFailure()
                            return@suspendCoroutine
                        }
                        val lastResponse = authState.lastAuthorizationResponse
                        if (lastResponse == null) {
                            Timber.w("No authorization configuration available for refresh request")
                            onFailure()
                            return@suspendCoroutine
                        }
                        val originalRequest = lastResponse.request
                        // The token request reuses the first two values of the original
                        // authorization request.
                        val tokenBuilder = TokenRequest.Builder(originalRequest.configuration, originalRequest.clientId)
                        tokenBuilder.setGrantType("refresh_token")
                        // no scope is requested for the refresh
                        tokenBuilder.setScope(null)
                        // The builder checks that a present refresh token is not empty.
                        tokenBuilder.setRefreshToken(authState.refreshToken)
                        tokenBuilder.setAdditionalParameters(additionalParameters)
                        val tokenRequest = tokenBuilder.build()
                        launcher.authService.performTokenRequest(tokenRequest, TokenResponseHandler(2, launcher, onSuccess, onFailure))
                    } else {
                        onFailure()
                    }
                }.let { success ->
                    if (success) {
                        // On success, a copy of response.request is built with tokenStore applied. On
                        // failure, null returns and no retry is made.
                        val builder = response.request.newBuilder()
                        androidx.activity.q_2.q(builder, tokenStore)
                        builder.build()
                    } else {
                        null
                    }
                }
            }
        }
    }

    /** Resumes the waiting refresh with true once the token refresh succeeded.
     * @param continuation the suspended refresh to resume
     * */
    class RefreshSuccessCallback(private val continuation: Continuation<Boolean>) : () -> Unit {
        override fun invoke() {
            continuation.resume(true)
        }
    }
    /** Resumes the waiting refresh with false when the token refresh failed or could not start.
     * @param continuation the suspended refresh to resume
     * */
    class RefreshFailureCallback(private val continuation: Continuation<Boolean>) : () -> Unit {
        override fun invoke() {
            continuation.resume(false)
        }
    }
}
