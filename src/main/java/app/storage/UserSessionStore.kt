/*
 * Reads and writes session data in SharedPreferences: an AppAuth AuthState kept as one JSON
 * string, plus a user id and first and last names. Each read of the auth state deserializes that
 * string with AuthState.jsonDeserialize and yields null when it is missing or is not valid JSON.
 * Saving builds the JSON by hand, nesting the last token and registration responses with their
 * requests, and commits it synchronously under a single key. The name helpers build a full name
 * and initials from the stored names, reading a missing value as an empty string.
 */
package app.storage

import android.content.SharedPreferences
import net.openid.appauth.AuthState
import org.json.JSONException
import org.json.JSONObject

/**
 * Every accessor reads preferences again and nothing is cached, so a value written elsewhere is
 * seen on the next call.
 */
class UserSessionStore(
    val preferences: SharedPreferences
) {

    /**
     * The stored string is parsed again on each get, so changes made to a returned AuthState are
     * not kept until they are passed to saveAuthState.
     */
    val authState: AuthState?
        get() {
            // A missing key returns the null default, so parsing is skipped and the getter yields
            // null.
            val json = preferences.getString(KEY_AUTH_STATE, null)
            if (json != null) {
                try {
                    return AuthState.jsonDeserialize(json)
                } catch (e: JSONException) {
                    // A stored string that fails to parse is printed as a stack trace and then
                    // falls through to null, the same result as having no stored state.
                    e.printStackTrace()
                }
            }
            return null
        }

    /**
     * The stored auth state under the names the auth callers use; see authState.
     */
    fun readAuthState(): AuthState? = authState

    /**
     * This is another alias of authState, so each call parses the stored JSON again.
     */
    fun loadAuthState(): AuthState? = authState

    fun current(): AuthState? = authState

    val userId: String
        @JvmName("userIdValue") get() = getUserId()

    val fullName: String
        /**
         * This is renamed for the same reason as userId, to avoid a clash with getFullName.
         */
        @JvmName("fullNameValue") get() = getFullName()

    /**
     * Returns the same string as fullName and getFullName.
     */
    fun getDisplayName() = getFullName()

    /**
     * The initials in upper case, as the toolbar avatar shows them.
     */
    fun currentUserName() = getInitials().uppercase(java.util.Locale.getDefault())

    /**
     * The space is always inserted: both names missing gives a single space, and first "ab" with
     * no last name gives "ab ".
     */
    fun getFullName() = "${getFirstName()} ${getLastName()}"

    fun getUserId(): String {
        // Returns an empty string instead of null when no id is stored.
        return preferences.getString(KEY_USER_ID, null) ?: ""
    }

    fun getInitials(): String {
        val firstNameInitial = getFirstName().firstOrNull()
        val lastNameInitial = getLastName().firstOrNull()
        // Takes the first character of each name and skips empty names, so first "ab" and last
        // "cd" give "ac", a missing last name gives "a", and both missing give an empty string;
        // the case stays as stored.
        return (firstNameInitial?.toString() ?: "") + (lastNameInitial?.toString() ?: "")
    }

    /**
     * A missing name reads as an empty string, which getFullName and getInitials need to avoid
     * nulls.
     */
    private fun getFirstName(): String {
        return preferences.getString(KEY_FIRST_NAME, null) ?: ""
    }

    private fun getLastName(): String {
        return preferences.getString(KEY_LAST_NAME, null) ?: ""
    }

    /**
     * Builds a JSONObject field by field from the AuthState and its last responses, then stores it
     * as one string under KEY_AUTH_STATE, which the authState getter parses back.
     */
    fun saveAuthState(authState: AuthState) {
        // The editor gets nothing until the JSON is complete, so an exception thrown while
        // building leaves the previously stored state untouched.
        val prefsEditor = preferences.edit()
        val json = JSONObject()
        l_2.q(json, KEY_REFRESH_TOKEN, authState.refreshToken)
        l_2.q(json, KEY_SCOPE, authState.scope)
        // The optional sections below are added only when present, so each missing one leaves its
        // key out of the root object.
        if (authState.c != null) {
            l_2.n(json, KEY_CONFIG, authState.c?.b())
        }
        if (authState.authorizationException != null) {
            l_2.n(
                json, KEY_AUTHORIZATION_EXCEPTION,
                authState.authorizationException?.toJson()
            )
        }
        if (authState.lastAuthorizationResponse != null) {
            l_2.n(
                json, KEY_LAST_AUTHORIZATION_RESPONSE,
                authState.lastAuthorizationResponse?.jsonSerialize()
            )
        }
        // The token response gets its originating request nested under KEY_REQUEST, so the stored
        // JSON goes root, then token response, then request.
        if (authState.lastTokenResponse != null) {
            val tokenResponse = JSONObject()
            val tokenRequest = authState.lastTokenResponse!!.request
            val request = JSONObject()
            l_2.n(request, KEY_CONFIGURATION, tokenRequest.configuration.b())
            l_2.l(request, KEY_CLIENT_ID, tokenRequest.clientId)
            l_2.q(request, KEY_NONCE, tokenRequest.nonce)
            l_2.l(request, KEY_GRANT_TYPE, tokenRequest.grantType)
            l_2.o(request, KEY_REDIRECT_URI, tokenRequest.redirectUri)
            l_2.q(request, KEY_SCOPE, tokenRequest.scope)
            l_2.q(request, KEY_AUTHORIZATION_CODE, tokenRequest.authorizationCode)
            l_2.q(request, KEY_REFRESH_TOKEN, tokenRequest.refreshToken)
            l_2.q(request, KEY_CODE_VERIFIER, tokenRequest.codeVerifier)
            l_2.n(
                request,
                KEY_ADDITIONAL_PARAMETERS,
                l_2.j(tokenRequest.additionalParameters)
            )
            l_2.n(tokenResponse, KEY_REQUEST, request)
            // Inside the token response the keys use snake_case, such as access_token, while the
            // root and the request use camelCase keys such as clientId.
            l_2.q(tokenResponse, KEY_TOKEN_TYPE, authState.lastTokenResponse?.tokenType)
            l_2.q(
                tokenResponse,
                KEY_ACCESS_TOKEN,
                authState.lastTokenResponse?.accessToken
            )
            l_2.p(
                tokenResponse,
                KEY_EXPIRES_AT,
                authState.lastTokenResponse!!.accessTokenExpirationTime
            )
            l_2.q(tokenResponse, KEY_ID_TOKEN, authState.lastTokenResponse!!.idToken)
            // The refresh token is stored in three places: at the root from the AuthState, inside
            // the token request, and here in the token response.
            l_2.q(
                tokenResponse,
                KEY_REFRESH_TOKEN,
                authState.lastTokenResponse!!.refreshToken
            )
            l_2.q(tokenResponse, KEY_SCOPE, authState.lastTokenResponse!!.scope)
            l_2.n(
                tokenResponse, KEY_ADDITIONAL_PARAMETERS,
                l_2.j(authState.lastTokenResponse!!.additionalParameters)
            )
            // The finished token response is attached to the root only after all of its fields and
            // its nested request are filled in.
            l_2.n(json, KEY_LAST_TOKEN_RESPONSE, tokenResponse)
        }
        // The registration response has the same shape as the token response: a request object is
        // built first and nested under KEY_REQUEST, then the response fields are added.
        if (authState.lastRegistrationResponse != null) {
            val registrationResponse = JSONObject()
            val registrationRequest = authState.lastRegistrationResponse!!.a
            val jsonRequest = JSONObject()
            l_2.m(
                jsonRequest, KEY_REDIRECT_URIS,
                l_2.r(registrationRequest.b)
            )
            // application_type is always written as the fixed value native, whatever the
            // registration request held.
            l_2.l(
                jsonRequest, KEY_APPLICATION_TYPE,
                "native"
            )
            // Response types and grant types are optional, and their keys are added only when they
            // are set.
            if (registrationRequest.c != null) {
                l_2.m(
                    jsonRequest, KEY_RESPONSE_TYPES,
                    l_2.r(registrationRequest.c!!)
                )
            }
            if (registrationRequest.d != null) {
                l_2.m(
                    jsonRequest, KEY_GRANT_TYPES,
                    l_2.r(registrationRequest.d!!)
                )
            }
            l_2.q(jsonRequest, KEY_SUBJECT_TYPE, registrationRequest.e)
            l_2.o(jsonRequest, KEY_JWKS_URI, registrationRequest.f)
            if (registrationRequest.g != null) {
                try {
                    // JSONObject.put declares a checked JSONException, which is rethrown as
                    // IllegalStateException; that exception leaves saveAuthState before anything
                    // is committed.
                    jsonRequest.put(KEY_JWKS, registrationRequest.g)
                } catch (ex: JSONException) {
                    throw IllegalStateException(
                        "JSONException thrown in violation of contract",
                        ex
                    )
                }
            }
            l_2.q(
                jsonRequest,
                KEY_TOKEN_ENDPOINT_AUTH_METHOD,
                registrationRequest.h
            )
            l_2.n(jsonRequest, KEY_CONFIGURATION, registrationRequest.a.b())
            l_2.n(
                jsonRequest, KEY_ADDITIONAL_PARAMETERS,
                l_2.j(registrationRequest.i)
            )
            l_2.n(registrationResponse, KEY_REQUEST, jsonRequest)
            // The key here is the literal client_id, which differs from KEY_CLIENT_ID (clientId)
            // used inside the token request.
            l_2.l(
                registrationResponse, "client_id",
                authState.lastRegistrationResponse!!.b
            )
            l_2.p(
                registrationResponse, KEY_CLIENT_ID_ISSUED_AT,
                authState.lastRegistrationResponse!!.c
            )
            l_2.q(
                registrationResponse, KEY_CLIENT_SECRET,
                authState.lastRegistrationResponse!!.d
            )
            l_2.p(
                registrationResponse, KEY_CLIENT_SECRET_EXPIRES_AT,
                authState.lastRegistrationResponse!!.e
            )
            l_2.q(
                registrationResponse, KEY_REGISTRATION_ACCESS_TOKEN,
                authState.lastRegistrationResponse!!.f
            )
            l_2.o(
                registrationResponse, KEY_REGISTRATION_CLIENT_URI,
                authState.lastRegistrationResponse!!.g
            )
            l_2.q(
                registrationResponse, KEY_TOKEN_ENDPOINT_AUTH_METHOD,
                authState.lastRegistrationResponse!!.h
            )
            l_2.n(
                registrationResponse, KEY_ADDITIONAL_PARAMETERS,
                l_2.j(authState.lastRegistrationResponse!!.i)
            )
            l_2.n(json, KEY_LAST_REGISTRATION_RESPONSE, registrationResponse)
        }
        // The whole auth state is one string, so saving replaces the previous value entirely
        // rather than merging with it.
        prefsEditor.putString(KEY_AUTH_STATE, json.toString())
        // commit writes to storage synchronously before it returns, unlike apply.
        prefsEditor.commit()
    }

    /**
     * KEY_AUTH_STATE and the three prefixed keys at the end name preference entries; all the other
     * constants are JSON field names inside the stored auth state.
     */
    companion object {
        private const val KEY_AUTH_STATE = "nl.paxx.zcnvervoer.AuthState"
        private const val KEY_CONFIG = "config"
        private const val KEY_REFRESH_TOKEN = "refreshToken"
        private const val KEY_SCOPE = "scope"
        private const val KEY_AUTHORIZATION_EXCEPTION = "mAuthorizationException"
        private const val KEY_LAST_AUTHORIZATION_RESPONSE = "lastAuthorizationResponse"
        private const val KEY_LAST_TOKEN_RESPONSE = "mLastTokenResponse"
        private const val KEY_LAST_REGISTRATION_RESPONSE = "lastRegistrationResponse"
        private const val KEY_CONFIGURATION = "configuration"
        private const val KEY_CLIENT_ID = "clientId"
        private const val KEY_NONCE = "nonce"
        private const val KEY_GRANT_TYPE = "grantType"
        private const val KEY_REDIRECT_URI = "redirectUri"
        private const val KEY_AUTHORIZATION_CODE = "authorizationCode"
        private const val KEY_CODE_VERIFIER = "codeVerifier"
        private const val KEY_ADDITIONAL_PARAMETERS = "additionalParameters"
        private const val KEY_REQUEST = "request"
        private const val KEY_TOKEN_TYPE = "token_type"
        private const val KEY_ACCESS_TOKEN = "access_token"
        private const val KEY_EXPIRES_AT = "expires_at"
        private const val KEY_ID_TOKEN = "id_token"
        private const val KEY_REDIRECT_URIS = "redirect_uris"
        private const val KEY_APPLICATION_TYPE = "application_type"
        private const val KEY_RESPONSE_TYPES = "response_types"
        private const val KEY_GRANT_TYPES = "grant_types"
        private const val KEY_SUBJECT_TYPE = "subject_type"
        private const val KEY_JWKS_URI = "jwks_uri"
        private const val KEY_JWKS = "jwks"
        private const val KEY_TOKEN_ENDPOINT_AUTH_METHOD = "token_endpoint_auth_method"
        private const val KEY_CLIENT_ID_ISSUED_AT = "client_id_issued_at"
        private const val KEY_CLIENT_SECRET = "client_secret"
        private const val KEY_CLIENT_SECRET_EXPIRES_AT = "client_secret_expires_at"
        private const val KEY_REGISTRATION_ACCESS_TOKEN = "registration_access_token"
        private const val KEY_REGISTRATION_CLIENT_URI = "registration_client_uri"
        /**
         * These three entries are read by the user id and name getters, and nothing in this class
         * writes them.
         */
        private const val KEY_USER_ID = "nl.paxx.zcnvervoer.UserId"
        private const val KEY_FIRST_NAME = "nl.paxx.zcnvervoer.FirstName"
        private const val KEY_LAST_NAME = "nl.paxx.zcnvervoer.LastName"
    }
}
