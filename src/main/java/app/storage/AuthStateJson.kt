/*
 * Gives UserSessionStore's auth-state saving JSON writing helpers and short-named accessors for
 * AppAuth's auth state, service configuration and registration objects. The nullable put helpers
 * skip null values, so absent optional fields never appear as keys. Any JSONException from put is
 * turned into an IllegalStateException. Lists and string maps are first converted to JSONArray and
 * JSONObject by r and j.
 */
package app.storage

import android.net.Uri
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.RegistrationRequest
import net.openid.appauth.RegistrationResponse
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The JSON put helpers of AppAuth's JsonUtil, which the library keeps package-private, for
 * UserSessionStore.saveAuthState.
 */
internal object l_2 {
    fun l(json: JSONObject, field: String, value: String) = put(json, field, value)

    fun m(json: JSONObject, field: String, value: JSONArray) = put(json, field, value)

    /**
     * A null value leaves the field out entirely instead of writing JSON null; o, p and q follow
     * the same rule.
     */
    fun n(json: JSONObject, field: String, value: JSONObject?) {
        if (value != null) put(json, field, value)
    }

    fun o(json: JSONObject, field: String, value: Uri?) {
        if (value != null) put(json, field, value.toString())
    }

    fun p(json: JSONObject, field: String, value: Long?) {
        if (value != null) put(json, field, value)
    }

    fun q(json: JSONObject, field: String, value: String?) {
        if (value != null) put(json, field, value)
    }

    /**
     * Each element is stored through toString, so a list of Uri becomes an array of URI strings,
     * and a null element becomes the string "null".
     */
    fun r(values: Iterable<*>): JSONArray {
        val array = JSONArray()
        for (value in values) array.put(value.toString())
        return array
    }

    /**
     * A null map gives an empty object, not an absent field.
     */
    fun j(map: Map<String, String>?): JSONObject {
        val json = JSONObject()
        map?.forEach { (key, value) -> put(json, key, value) }
        return json
    }

    /**
     * Turns a JSONException into an IllegalStateException that carries it as the cause, so the
     * failure surfaces as a contract violation rather than a JSON error.
     */
    private fun put(json: JSONObject, field: String, value: Any) {
        try {
            json.put(field, value)
        } catch (ex: JSONException) {
            throw IllegalStateException("JSONException thrown in violation of contract", ex)
        }
    }
}

/* AppAuth members under the short names saveAuthState reads them by. */
internal val AuthState.c: AuthorizationServiceConfiguration? get() = authorizationServiceConfiguration
/**
 * b serializes the service configuration with AppAuth's own toJson.
 */
internal fun AuthorizationServiceConfiguration.b(): JSONObject = toJson()
internal val RegistrationResponse.a: RegistrationRequest get() = request
internal val RegistrationResponse.b: String get() = clientId
internal val RegistrationResponse.c: Long? get() = clientIdIssuedAt
internal val RegistrationResponse.d: String? get() = clientSecret
internal val RegistrationResponse.e: Long? get() = clientSecretExpiresAt
internal val RegistrationResponse.f: String? get() = registrationAccessToken
internal val RegistrationResponse.g: Uri? get() = registrationClientUri
internal val RegistrationResponse.h: String? get() = tokenEndpointAuthMethod
internal val RegistrationResponse.i: Map<String, String> get() = additionalParameters
internal val RegistrationRequest.a: AuthorizationServiceConfiguration get() = configuration
internal val RegistrationRequest.b: List<Uri> get() = redirectUris
internal val RegistrationRequest.c: List<String>? get() = responseTypes
internal val RegistrationRequest.d: List<String>? get() = grantTypes
internal val RegistrationRequest.e: String? get() = subjectType
internal val RegistrationRequest.f: Uri? get() = jwksUri
internal val RegistrationRequest.g: JSONObject? get() = jwks
internal val RegistrationRequest.h: String? get() = tokenEndpointAuthenticationMethod
internal val RegistrationRequest.i: Map<String, String> get() = additionalParameters
