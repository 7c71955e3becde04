/*
 * Builds the intent that opens the sign-in page in a browser custom tab through AppAuth, and wipes
 * the stored session. buildAuthIntent takes client settings from config, adds a fresh code
 * verifier, the scopes and a forced login prompt, and returns AppAuth's authorization intent for
 * the caller to launch; clearAuthState empties the preferences store.
 */
package app.auth3

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import app.auth.AuthProperties
import app.storage.UserSessionStore
import java.security.SecureRandom
import java.util.Collections
import java.util.regex.Pattern
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import timber.log.Timber

class AuthIntentBuilder(
    val config: AuthProperties,
    val authService: AuthorizationService,
    val serviceConfig: AuthorizationServiceConfiguration,
    val preferences: UserSessionStore
) {
    fun buildAuthIntent(withAction: Boolean): Intent {
        val redirect = Uri.parse(config.redirectUri)
        val builder = AuthorizationRequest.Builder(serviceConfig, config.clientId, config.responseType, redirect)
        // Each call draws 64 new random bytes, which encode to 86 URL-safe Base64 characters with
        // no padding or line breaks.
        val codeVerifier = ByteArray(64)
        SecureRandom().nextBytes(codeVerifier)
        builder.setCodeVerifier(Base64.encodeToString(codeVerifier, Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE))
        val scope = config.scope
        // A blank scope sends none; otherwise runs of spaces split it, so "openid  profile" gives
        // [openid, profile].
        if (TextUtils.isEmpty(scope)) builder.setScope(null)
        else builder.setScopes(Pattern.compile(" +").split(scope).asList())
        builder.setPrompt("login")
        if(withAction)
            builder.setAdditionalParameters(Collections.singletonMap("redirectToAction", config.registerAction))
        // The extra parameters are copied into an unmodifiable map, so later changes do not reach
        // the request.
        val request = builder.build()
        val customTabsIntent = authService.createCustomTabsIntentBuilder().build()
        return authService.getAuthorizationRequestIntent(request, customTabsIntent)
    }

    /**
     * Drops the stored session, so the next sign-in starts from scratch.
     */
    fun refresh() = clearAuthState()

    /**
     * Removes every entry of preferences.preferences, not only the auth state; apply() does not
     * wait for the write.
     */
    fun clearAuthState() {
        Timber.d("NullifyState called.")
        preferences.preferences.edit()
            .clear()
            .apply()
    }

}
