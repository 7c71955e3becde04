package app.auth3

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import app.auth.AuthProperties
import app.storage.UserSessionStore
import java.security.SecureRandom
import java.util.Collections
import java.util.HashMap
import java.util.regex.Pattern
import net.openid.appauth.AuthorizationManagementActivity

class AuthIntentBuilder(
    val config: AuthProperties,
    val authService: net.openid.appauth.d,
    val serviceConfig: sc.e_2,
    val preferences: UserSessionStore
) {
    /**
     * Each call makes a new random code verifier, so two intents never share one. When withAction
     * is set, a redirectToAction parameter with config.registerAction is added.
     */
    fun buildAuthIntent(withAction: Boolean): Intent {
        val redirect = Uri.parse(config.redirectUri)
        val builder = sc.d.a_2(serviceConfig, config.clientId, config.responseType, redirect)
        // 64 random bytes encode to 86 URL-safe Base64 characters with no padding or line breaks.
        val codeVerifier = ByteArray(64)
        SecureRandom().nextBytes(codeVerifier)
        builder.a(Base64.encodeToString(codeVerifier, Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE))
        val scope = config.scope
        // An empty scope sends none. Runs of spaces split the scope, so "a  b" gives two entries,
        // not an empty one.
        if (TextUtils.isEmpty(scope)) builder.f = null
        else builder.f = e4.a_2.l(Pattern.compile(" +").split(scope).asList())
        i6.a_2.f("prompt must be null or non-empty", "login")
        builder.c = "login"
        if(withAction)
            builder.l = sc.a_2.b(Collections.singletonMap("redirectToAction", config.registerAction), sc.d.s)
        // The extra parameters are copied into an unmodifiable map, so later changes to builder.l
        // do not reach the request.
        val request = sc.d(
            builder.a,
            builder.b,
            builder.d,
            builder.e,
            null,
            null,
            builder.c,
            null,
            builder.f,
            builder.g,
            builder.h,
            builder.i,
            builder.j,
            builder.k,
            null,
            null,
            null,
            Collections.unmodifiableMap(HashMap(builder.l))
        )
        val completedFuture = authService.a()
        val customTabsIntent = completedFuture.a()
        val completeIntent = authService.c(request, customTabsIntent)
        return AuthorizationManagementActivity.O(authService.a,
                request,
                completeIntent)
    }

    /**
     * Removes every key in the session preferences, not only the auth state.
     */
    fun clearAuthState() {
        qd.a_2.a("NullifyState called.")
        preferences.preferences.edit()
            .clear()
            .apply()
    }

}
