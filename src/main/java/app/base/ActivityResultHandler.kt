package app.base

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse

/**
 * Takes the sign-in redirect: stores the authorization response, exchanges its code for tokens
 * and stores the state again with the tokens, then tells the activity.
 */
class ActivityResultHandler(
    private val activity: BaseBindingActivity<*>
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val data = result.data ?: return
        val response = AuthorizationResponse.fromIntent(data)
        val exception = AuthorizationException.fromIntent(data)
        val authManager = activity.authManager
        val authState = AuthState(authManager.serviceConfig)
        authState.update(response, exception)
        authManager.preferences.saveAuthState(authState)
        if (response == null) {
            activity.onAuthorizationResult()
            return
        }
        authManager.authService.performTokenRequest(response.createTokenExchangeRequest()) { tokenResponse, tokenException ->
            authState.update(tokenResponse, tokenException)
            authManager.preferences.saveAuthState(authState)
            activity.onAuthorizationResult()
        }
    }
}
