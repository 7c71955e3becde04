/*
 * Turns flow-based per-endpoint mappers into plain suspend calls. Each function wraps one finished
 * Result in a one-element flow, runs the endpoint's mapper inside a flow builder so that the
 * mapper's emissions form a new flow, and takes the single value emitted. single needs exactly one
 * emission, so a mapper that emits nothing or emits more than once makes the call throw instead of
 * returning. These functions only translate a result that has already been fetched.
 */
package app.trip.network

import app.model.trip.CalculatedTripModel
import app.model.trip.OverviewTripModel
import app.model.trip.SharedTripModel
import app.model.trip.ExportTripModel
import app.network.Result
import com.symelix.achmea.framework.network.model.response.trip.BookTripNetworkEntity
import com.symelix.achmea.framework.network.model.response.trip.CalculateResponseNetworkEntity
import com.symelix.achmea.framework.network.model.response.trip.CalculateTripResultNetworkEntity
import com.symelix.achmea.framework.network.model.response.trip.TripNetworkEntity
import com.symelix.achmea.framework.network.model.response.trip.TripTokenEntity
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.single
import okhttp3.ResponseBody
import retrofit2.Response

/*
 * One function per endpoint of NetworkTripDataSource: each runs the single result of a request
 * through that endpoint's mapper and returns the mapped result.
 */

internal suspend fun calculateTripMapSuccess(result: Result<CalculateResponseNetworkEntity>): Result<CalculatedTripModel> =
    flow { CalculateTripMapSuccess(flowOf(result))(this) }.single()

/**
 * Booking keeps no data from the response entity, so the mapped result is Unit.
 */
internal suspend fun bookTripMapSuccess(result: Result<BookTripNetworkEntity>): Result<Unit> =
    flow { BookTripMapSuccess(flowOf(result))(this) }.single()

internal suspend fun sendDelayRequestMapSuccess(result: Result<Response<Unit>>): Result<Unit> =
    flow { SendDelayRequestMapSuccess(flowOf(result))(this) }.single()

internal suspend fun rateTripMapSuccess(result: Result<Response<Unit>>): Result<Unit> =
    flow { RateTripMapSuccess(flowOf(result))(this) }.single()

/**
 * Unlike the class-based mappers, mapCancelTrip is called with the flow alone, without passing
 * this.
 */
internal suspend fun cancelTripMapper(result: Result<Response<Unit>>): Result<Unit> =
    flow { mapCancelTrip(flowOf(result)) }.single()

internal suspend fun getTripMapper(result: Result<TripNetworkEntity>): Result<OverviewTripModel> =
    flow { mapGetTrip(flowOf(result)) }.single()

internal suspend fun sendLocationMapSuccess(result: Result<Response<Unit>>): Result<Unit> =
    flow { SendLocationMapSuccess(flowOf(result))(this) }.single()

internal suspend fun getTripsMapper(result: Result<List<TripNetworkEntity>>): Result<List<OverviewTripModel>> =
    flow { mapGetTrips(flowOf(result)) }.single()

/**
 * This is the only mapper that takes an extra argument, the trip id, besides the result.
 */
internal suspend fun shareTripMapSuccess(result: Result<TripTokenEntity>, tripId: String): Result<SharedTripModel> =
    flow { ShareTripMapSuccess(flowOf(result), tripId)(this) }.single()

/**
 * The export mapper receives the raw response, body included.
 */
internal suspend fun exportTripsMapSuccess(result: Result<Response<ResponseBody>>): Result<ExportTripModel> =
    flow { ExportTripsMapSuccess(flowOf(result))(this) }.single()

/**
 * Recalculation maps a different entity type to the same CalculatedTripModel that calculateTrip
 * produces.
 */
internal suspend fun recalculateTripMapSuccess(result: Result<CalculateTripResultNetworkEntity>): Result<CalculatedTripModel> =
    flow { RecalculateTripMapSuccess(flowOf(result))(this) }.single()

internal suspend fun updateTripMapper(result: Result<BookTripNetworkEntity>): Result<Unit> =
    flow { mapUpdateTrip(flowOf(result)) }.single()

internal suspend fun syncServiceMapSuccess(result: Result<Response<Unit>>): Result<Unit> =
    flow { SyncServiceMapSuccess(flowOf(result))(this) }.single()
