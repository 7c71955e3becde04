package app.base

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import nl.paxx.zcnvervoer.R

/**
 * Takes the sign-in redirect: stores the authorization response, exchanges its code for tokens
 * and stores the state again with the tokens, then tells the activity. A refused or cancelled
 * sign-in, or a failed exchange, shows the default error first.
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
            activity.onMessage(activity.getString(R.string.text_error_default))
            activity.onAuthorizationResult()
            return
        }
        authManager.authService.performTokenRequest(response.createTokenExchangeRequest()) { tokenResponse, tokenException ->
            authState.update(tokenResponse, tokenException)
            authManager.preferences.saveAuthState(authState)
            if (tokenResponse == null) activity.onMessage(activity.getString(R.string.text_error_default))
            activity.onAuthorizationResult()
        }
    }
}
