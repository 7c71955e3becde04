package app.network.api

import net.jalvovia.call.Response
import retrofit2.http.Header
import retrofit2.http.POST

interface IAmRequestService {
    /**
     * The token goes into the Authorization header exactly as passed.
     */
    @POST("CreateIAmHereRequest")
    suspend fun createIAmHereRequest(@Header("Authorization") token: String): Response<Unit>

    @POST("CreateIAmDelayedRequest")
    suspend fun createIAmDelayedRequest(@Header("Authorization") token: String): Response<Unit>
}
