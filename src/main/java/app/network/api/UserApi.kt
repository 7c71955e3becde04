/*
 * Retrofit endpoints for user accounts: reading the user and profile, the zcn migration check,
 * deleting the account, adding or updating a service, and registering notification tokens. Calls
 * returning Response leave the status check to the caller, while the others throw on a non-2xx
 * answer.
 */
package app.network.api

import com.symelix.achmea.framework.network.model.request.AddServiceRequestBody
import com.symelix.achmea.framework.network.model.request.NotificationTokenNetworkEntity
import com.symelix.achmea.framework.network.model.request.UpdateServiceNetworkEntity
import com.symelix.achmea.framework.network.model.response.UserResponse
import com.symelix.achmea.framework.network.model.response.migration.MigrationResponse
import com.symelix.achmea.framework.network.model.response.userprofile.ProfileNetworkEntity
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface UserApi {
    /**
     * Unlike the other user calls, this takes no user id, and its result is declared nullable, so
     * callers must handle null.
     */
    @GET("users/user")
    suspend fun getUser(): UserResponse?

    /**
     * Whether the zcn service group has moved: an answer with a "services" key says so
     * (MigrationResponseDeserializer). The interceptors send this path without client id or session.
     */
    @GET("services/groupIds/zcn")
    suspend fun getMigration(): MigrationResponse

    /**
     * The profile result is declared nullable as well.
     */
    @GET("users/{userId}")
    suspend fun getProfile(@Path("userId") userId: String): ProfileNetworkEntity?

    @DELETE("users/{userId}")
    suspend fun deleteUser(@Path("userId") userId: String): Response<Unit>

    /**
     * addService and updateService share one path keyed by the service type: POST adds with an
     * AddServiceRequestBody, and PUT changes the service with an UpdateServiceNetworkEntity.
     */
    @POST("users/{userId}/services/{service}")
    suspend fun addService(
            @Path("userId") userId: String,
            @Path("service") type: String,
            @Body addService: AddServiceRequestBody
    ): Response<Unit>

    @PUT("users/{userId}/services/{service}")
    suspend fun updateService(
            @Path("userId") userId: String,
            @Path("service") type: String,
            @Body service: UpdateServiceNetworkEntity
    ): Response<Unit>

    /**
     * Sends the notification token entity as the body; only the status comes back.
     */
    @POST("users/{userId}/register-hangfire-tokens")
    suspend fun registerHangfireTokens(
            @Path("userId") userId: String,
            @Body serviceToken: NotificationTokenNetworkEntity
    ): Response<Unit>
}
