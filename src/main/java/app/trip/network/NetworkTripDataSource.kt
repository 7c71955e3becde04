/*
 * Implements the LibraryApi trip operations on top of TripsApi and TripMessageApi. Every method
 * follows the same path: it builds a request body from its arguments, runs the service call
 * through AppResources.performRequest, then wraps that one response in flowOf and maps it with an
 * operation-specific function such as calculateTripMapSuccess. So each returned Flow emits exactly
 * one Result. The network call runs when the suspend function is invoked, not when the flow is
 * collected. The class holds no state besides the two injected services, and its methods need no
 * particular call order.
 */
package app.trip.network

import androidx.activity.p_2
import app.network.api.TripMessageApi
import app.network.api.TripsApi
import com.symelix.achmea.framework.network.model.common.StringValue
import com.symelix.achmea.framework.network.model.request.AddressWrapperNetworkEntity
import com.symelix.achmea.framework.network.model.request.BookTripRequest
import com.symelix.achmea.framework.network.model.request.RateNetworkEntity
import com.symelix.achmea.framework.network.model.request.RecalculateNetworkEntity
import com.symelix.achmea.framework.network.model.response.trip.DelayTripRequestEntity
import com.symelix.achmea.framework.network.model.response.trip.LocationInfoMessageEntity
import com.symelix.achmea.framework.network.model.response.userprofile.AddressType
import bd.AppResources
import remote.api.LibraryApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transform
import app.mapping.AddressMapper
import app.mapping.TripMapper
import app.network.Result
import app.model.trip.AdditionalLocationInfoModel
import app.model.trip.CalculatedTripModel
import app.model.trip.DelayRequestModel
import app.model.trip.EditTripModel
import app.model.trip.ExportTripModel
import app.model.trip.OverviewTripModel
import trip.ShareTripModel

/**
 * tripService is public and messageService is private. Inside this class, both are used only
 * within performRequest blocks.
 */
internal class NetworkTripDataSource(
    val tripService: TripsApi,
    private val messageService: TripMessageApi
) : LibraryApi {
    override suspend fun fetchRecord(
        userId: String,
        model: EditTripModel
    ): Flow<Result<CalculatedTripModel>> {
        // The builder is created and invoked at once inside the request block, so building the
        // request and sending it both happen within performRequest.
        val response = AppResources.performRequest { CalculateTripRequestBuilder(this, userId, model)() }
        // transform emits the mapped value once for the single element, so collectors get one
        // Result and then completion.
        return flowOf(response).transform { emit(calculateTripMapSuccess(it)) }
    }

    override suspend fun sendRequest(
        userId: String,
        tripId: String,
        code: String
    ): Flow<Result<Unit>> {
        val response = AppResources.performRequest {
            // The confirmation code is wrapped in StringValue inside BookTripRequest.
            // removeFromList sends the same body shape to updateTrip.
            tripService.bookTrip(
                userId, tripId, BookTripRequest(StringValue(code))
            )
        }
        return flowOf(response).transform { emit(bookTripMapSuccess(it)) }
    }

    override suspend fun deleteRecord(location: DelayRequestModel): Flow<Result<Unit>> {
        // The request entity is sent as a serialized string
        val message = p_2.z(
            DelayTripRequestEntity(
                tripId = location.tripId,
                minutes = location.minutes,
                phoneNumber = location.phoneNumber
            )
        )
        // Delay notices go through the message service rather than the trips service, and the body
        // is the string built above.
        val response = AppResources.performRequest {
            messageService.createIAmDelayedRequest(message)
        }
        // sendDelayRequestMapSuccess turns the response into a Result<Unit>, so callers receive no
        // payload on success.
        return flowOf(response).transform { emit(sendDelayRequestMapSuccess(it)) }
    }

    override suspend fun updateStatus(
        userId: String,
        tripId: String,
        ratingValue: Int,
        commentText: String?
    ): Flow<Result<Unit>> {
        val response = AppResources.performRequest {
            // commentText may be null and is placed into RateNetworkEntity unchanged, next to the
            // integer rating.
            tripService.rateTrip(
                userId,
                tripId,
                RateNetworkEntity(ratingValue, commentText)
            )
        }
        return flowOf(response).transform { emit(rateTripMapSuccess(it)) }
    }

    override suspend fun deleteItem(
        userId: String,
        tripId: String
    ): Flow<Result<Unit>> {
        // Cancellation needs only the user and trip ids and sends no request body.
        val response = AppResources.performRequest { tripService.cancelTrip(userId, tripId) }
        return flowOf(response).transform { emit(cancelTripMapper(it)) }
    }

    override suspend fun fetchHistory(
        userId: String,
        tripId: String
    ): Flow<Result<OverviewTripModel>> {
        val response = AppResources.performRequest { tripService.getTrip(userId, tripId) }
        // getTripMapper converts the single-trip response into an OverviewTripModel, the same
        // model type that searchItems returns in a list.
        return flowOf(response).transform { emit(getTripMapper(it)) }
    }

    override suspend fun saveItem(model: AdditionalLocationInfoModel): Flow<Result<Unit>> {
        // The message entity is sent as a serialized string
        val message = p_2.z(
            LocationInfoMessageEntity(
                tripId = model.tripId,
                message = model.message,
                phoneNumber = model.phoneNumber
            )
        )
        val response = AppResources.performRequest {
            // Location messages share the delay path: a string body sent through messageService,
            // with only the mapper differing.
            messageService.createIAmHereRequest(message)
        }
        return flowOf(response).transform { emit(sendLocationMapSuccess(it)) }
    }

    override suspend fun searchItems(
        deviceId: String,
        entityId: String,
        versionId: String,
        query: String,
        filter: String,
        flag: Int,
        limit: Int,
        sort: String,
        isRecurring: Boolean?
    ): Flow<Result<List<OverviewTripModel>>> {
        // All nine parameters are forwarded to getTrips in the same order. isRecurring stays
        // nullable all the way to the API.
        val response = AppResources.performRequest {
            tripService.getTrips(
                deviceId,
                entityId,
                versionId,
                query,
                filter,
                flag,
                limit,
                sort,
                isRecurring
            )
        }
        return flowOf(response).transform { emit(getTripsMapper(it)) }
    }

    override suspend fun fetchItem(
        userId: String,
        tripId: String
    ): Flow<Result<ShareTripModel>> {
        val response = AppResources.performRequest { tripService.shareTrip(userId, tripId) }
        // This is the only mapper here that gets an argument besides the response: the requested
        // tripId is passed alongside it.
        return flowOf(response).transform { emit(shareTripMapSuccess(it, tripId)) }
    }

    override suspend fun uploadFile(
        name: String,
        location: String,
        tags: String,
        visibility: String,
        folder: List<String>?
    ): Flow<Result<ExportTripModel>> {
        val response = AppResources.performRequest {
            // folder may be null and is passed as is. The sixth argument is always the fixed
            // string "asc", whatever the caller passes.
            tripService.exportTrips(
                name,
                location,
                tags,
                visibility,
                folder,
                "asc"
            )
        }
        return flowOf(response).transform { emit(exportTripsMapSuccess(it)) }
    }

    override suspend fun updateRecord(
        userId: String,
        itemId: String,
        info: EditTripModel
    ): Flow<Result<CalculatedTripModel>> {
        // Both addresses are force-unwrapped, so a null sourceAddress or destinationAddress throws
        // NullPointerException inside this block before recalculateTrip is called. Each address is
        // mapped with its own AddressType and wrapped before being combined with tripDate.time and
        // the settings that TripMapper derives from the same model.
        val response = AppResources.performRequest {
            tripService.recalculateTrip(
                userId,
                itemId,
                RecalculateNetworkEntity(
                    AddressWrapperNetworkEntity(
                        AddressMapper.toAddressNetworkEntity(
                            info.sourceAddress!!,
                            AddressType.SOURCE
                        )
                    ),
                    AddressWrapperNetworkEntity(
                        AddressMapper.toAddressNetworkEntity(
                            info.destinationAddress!!,
                            AddressType.DESTINATION
                        )
                    ),
                    info.tripDate.time,
                    TripMapper.toSettingsNetworkEntity(info)
                )
            )
        }
        return flowOf(response).transform { emit(recalculateTripMapSuccess(it)) }
    }

    override suspend fun removeFromList(
        userId: String,
        entryId: String,
        code: String
    ): Flow<Result<Unit>> {
        val response = AppResources.performRequest {
            // updateTrip takes the same BookTripRequest body as a booking, built from the code
            // argument.
            tripService.updateTrip(
                userId,
                entryId,
                BookTripRequest(StringValue(code))
            )
        }
        return flowOf(response).transform { emit(updateTripMapper(it)) }
    }

    override suspend fun submitForm(
        tripId: String,
        entryId: String,
        userId: String,
        code: String
    ): Flow<Result<Unit>> {
        // The arguments go to syncTrips in the order tripId, entryId, userId, code, followed by a
        // fixed false.
        val response = AppResources.performRequest { tripService.syncTrips(tripId, entryId, userId, code, false) }
        return flowOf(response).transform { emit(syncServiceMapSuccess(it)) }
    }
}
