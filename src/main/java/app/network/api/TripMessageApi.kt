package app.network.api

import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.POST

interface TripMessageApi {
    /**
     * The token goes into the Authorization header exactly as passed.
     */
    @POST("CreateIAmHereRequest")
    suspend fun createIAmHereRequest(@Header("Authorization") token: String): Response<Unit>

    @POST("CreateIAmDelayedRequest")
    suspend fun createIAmDelayedRequest(@Header("Authorization") token: String): Response<Unit>
}
