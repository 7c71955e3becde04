/*
 * Holds the OpenID Connect client settings for sign-in and sign-out, with a default for every
 * field. The four server endpoints go through loginSetting, so one system property can move them
 * all to another origin while their paths stay the same.
 */
package app.auth

/**
 * The literal endpoint, or the same path under the origin that the zcn.login setting names (the stand-in on this
 * machine, for the tests and the start command).
 */
internal fun loginSetting(literal: String) =
    System.getProperty("zcn.login")?.let { literal.replace("https://login.example", it) } ?: literal

/**
 * Default expressions are evaluated when an instance is built, so the zcn.login property must be
 * set before construction. As a data class, variants come from copy().
 */
data class AuthProperties(
    val authorizationEndPointUri : String = loginSetting("https://login.example/connect/authorize"),
    val clientId : String = "YOUR_CLIENT_ID",
    val checkSession : String = loginSetting("https://login.example/connect/checksession"),
    val endSession : String = loginSetting("https://login.example/connect/endsession"),
    val redirectUri : String = "com.example.app:/signin-oidc",
    val responseType : String = "code",
    val scope : String = "openid profile offline_access feber",
    val tokenEndPointUri : String = loginSetting("https://login.example/connect/token"),
    val signOutRedirectUri : String = "com.example.app:/signout-callback-oidc",
    val registerAction : String = "register"
) {
    /**
     * Lists all ten fields, each value wrapped in single quotes.
     */
    override fun toString(): String {
        return "AuthProperties(authorizationEndPointUri='$authorizationEndPointUri', clientId='$clientId', " +
                "checkSession='$checkSession', endSession='$endSession', redirectUri='$redirectUri', " +
                "responseType='$responseType', scope='$scope', tokenEndPointUri='$tokenEndPointUri', " +
                "signOutRedirectUri='$signOutRedirectUri', registerAction='$registerAction')"
    }
}
