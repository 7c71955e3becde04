/*
 * Retrofit endpoints for a user's trips: listing, syncing, exporting, reading, booking,
 * calculating, updating, cancelling, rating and sharing. Every path carries the user id, while the
 * service goes either in the path or in the query depending on the call. Methods that return a
 * body type throw on a non-2xx answer, while those that return Response hand the status to the
 * caller.
 */
package app.network.api

import com.symelix.achmea.framework.network.model.request.BookTripRequest
import com.symelix.achmea.framework.network.model.request.CalculateNetworkEntity
import com.symelix.achmea.framework.network.model.request.RateNetworkEntity
import com.symelix.achmea.framework.network.model.request.RecalculateNetworkEntity
import com.symelix.achmea.framework.network.model.response.trip.BookTripNetworkEntity
import com.symelix.achmea.framework.network.model.response.trip.CalculateResponseNetworkEntity
import com.symelix.achmea.framework.network.model.response.trip.CalculateTripResultNetworkEntity
import com.symelix.achmea.framework.network.model.response.trip.TripNetworkEntity
import com.symelix.achmea.framework.network.model.response.trip.TripTokenEntity
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TripsApi {
    /**
     * Returns one page of trips, chosen by pageIndex and pageCount. Status is a single string, and
     * a null ongoing is left out of the URL, as Retrofit does with null query values.
     */
    @GET("users/{userId}/trips")
    suspend fun getTrips(
        @Path("userId") userId: String,
        @Query("service") tripService: String,
        @Query("startTime") startTime: String,
        @Query("endTime") endTime: String,
        @Query("status") status: String,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageCount") pageCount: Int,
        @Query("sortStartTime") sortStartTime: String,
        @Query("ongoing") ongoing: Boolean?
    ): List<TripNetworkEntity>

    /**
     * A POST with no body: the time window and the isBackground flag all travel as query
     * parameters, and only the status comes back.
     */
    @POST("users/{userId}/services/{service}/sync")
    suspend fun syncTrips(
            @Path("userId") userId: String,
            @Path("service") tripService: String,
            @Query("startTime") startTime: String,
            @Query("endTime") endTime: String,
            @Query("isBackground") isBackground: Boolean
    ): Response<Unit>

    /**
     * Returns the raw body for the caller to read or save. Each entry in the status list becomes
     * its own status query parameter, and a null list sends none.
     */
    @GET("users/{userId}/trips/export")
    suspend fun exportTrips(
        @Path("userId") userId: String,
        @Query("service") tripService: String,
        @Query("startTime") startTime: String,
        @Query("endTime") endTime: String,
        @Query("status") status: List<String>?,
        @Query("sortStartTime") sortStartTime: String
    ): Response<ResponseBody>

    /**
     * A PATCH on the trip's rate path; the answer has no body to read.
     */
    @PATCH("users/{userId}/trips/{tripId}/rate")
    suspend fun rateTrip(
        @Path("userId") userId: String,
        @Path("tripId") tripId: String,
        @Body rate: RateNetworkEntity
    ): Response<Unit>

    /**
     * Unlike getTrips, no service is sent here: the user id and trip id alone pick the trip.
     */
    @GET("users/{userId}/trips/{tripId}")
    suspend fun getTrip(@Path("userId") userId: String, @Path("tripId") tripId: String): TripNetworkEntity

    /**
     * bookTrip and updateTrip send the same request type and get the same result type. Booking
     * names the service in the path, while updating names the existing trip instead.
     */
    @POST("users/{userId}/services/{service}/trips/book")
    suspend fun bookTrip(
            @Path("userId") userId: String,
            @Path("service") tripService: String,
            @Body request: BookTripRequest
    ): BookTripNetworkEntity

    /**
     * calculateTrip works from a request without a trip id, while recalculateTrip targets an
     * existing trip and returns a different result type.
     */
    @POST("users/{userId}/trips/calculate")
    suspend fun calculateTrip(
            @Path("userId") userId: String,
            @Body request: CalculateNetworkEntity
    ): CalculateResponseNetworkEntity

    @POST("users/{userId}/trips/{tripId}/recalculate")
    suspend fun recalculateTrip(
            @Path("userId") userId: String,
            @Path("tripId") tripId: String,
            @Body request: RecalculateNetworkEntity
    ): CalculateTripResultNetworkEntity

    @POST("users/{userId}/trips/{tripId}/update")
    suspend fun updateTrip(
            @Path("userId") userId: String,
            @Path("tripId") tripId: String,
            @Body request: BookTripRequest
    ): BookTripNetworkEntity

    /**
     * Cancelling sends no body, so success is read only from the returned status.
     */
    @POST("users/{userId}/trips/{tripId}/cancel")
    suspend fun cancelTrip(@Path("userId") userId: String, @Path("tripId") tripId: String): Response<Unit>

    /**
     * This returns a token entity rather than a Response, so an HTTP error surfaces as an
     * exception.
     */
    @POST("users/{userId}/trips/{tripId}/share")
    suspend fun shareTrip(@Path("userId") userId: String, @Path("tripId") tripId: String): TripTokenEntity
}
