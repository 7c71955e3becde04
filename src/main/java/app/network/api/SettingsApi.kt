/*
 * Retrofit endpoints for a user's per-service settings: the DaldaRa settings and the trip
 * notification settings, each with a read and a write. User id and service name are always path
 * parts. Reads return the body type and throw on a non-2xx answer, while writes return a Response,
 * so callers must check its status themselves.
 */
package app.network.api

import com.symelix.achmea.framework.network.model.request.TripNotificationsSettingsNetworkEntity
import com.symelix.achmea.framework.network.model.request.rate_settings.DaldaRaNetworkModel
import com.symelix.achmea.framework.network.model.request.rate_settings.DaldaRaRequestNetworkModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface SettingsApi {
    /**
     * The JSON object is read as a map from string keys to DaldaRa models.
     */
    @GET("users/{userId}/services/{service}/settings")
    suspend fun getDaldaRa(
        @Path("userId") userId: String,
        @Path("service") tripService: String
    ): Map<String, DaldaRaNetworkModel>

    @GET("users/{userId}/services/{service}/trip-notification-settings")
    suspend fun getTripNotificationSettings(
        @Path("userId") userId: String,
        @Path("service") tripService: String
    ): TripNotificationsSettingsNetworkEntity

    /**
     * Notification settings are written with PUT at the same path they are read from, sending the
     * same entity type.
     */
    @PUT("users/{userId}/services/{service}/trip-notification-settings")
    suspend fun updateTripNotificationSettings(
        @Path("userId") userId: String,
        @Path("service") tripService: String,
        @Body body: TripNotificationsSettingsNetworkEntity,
    ): Response<Unit>

    /**
     * This uses the same path as getDaldaRa but writes with POST and a request model that differs
     * from the read model.
     */
    @POST("users/{userId}/services/{service}/settings")
    suspend fun updateDaldaRa(
        @Path("userId") userId: String,
        @Path("service") tripService: String,
        @Body body: DaldaRaRequestNetworkModel
    ): Response<Unit>
}
