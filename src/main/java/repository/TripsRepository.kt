package repository

import app.model.trip.AdditionalLocationInfoModel
import app.model.trip.CalculatedTripModel
import app.model.trip.DelayRequestModel
import app.model.trip.EditTripModel
import app.model.trip.OverviewTripModel
import app.model.trip.ShareTripModel
import app.network.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import remote.api.LibraryApi

/**
 * The suppression covers getTrips and exportTrips, whose long parameter lists are passed straight
 * through to the service.
 */
@Suppress("LongParameterList")
class TripsRepository internal constructor(
    private val service: LibraryApi
) {
    // Receives the latest favorite trips list loaded by getTrips
    val tripCache = Channel<List<OverviewTripModel>>(Channel.CONFLATED)
    /**
     * Conflated, so a reader that falls behind sees only the most recent event. Earlier
     * undelivered ones are dropped.
     */
    val tripEvents = Channel<Any>(Channel.CONFLATED)

    /**
     * Books a trip.
     */
    suspend fun bookTrip(
        budgetId: String,
        vehicleId: String,
        comment: String,
    ): Flow<Result<Unit>> {
        // flowOn moves only the upstream request onto IO. Collection stays in the caller's
        // context, so callers may collect on the main thread.
        return service.sendRequest(budgetId, vehicleId, comment)
            .flowOn(Dispatchers.IO)
    }

    /**
     * Calculates the estimates for the changes on a trip.
     */
    suspend fun calculateTrip(tripId: String, trip: EditTripModel): Flow<Result<CalculatedTripModel>> {
        // Returns estimates for the edit. The edit itself is submitted elsewhere.
        return service.fetchRecord(tripId, trip)
            .flowOn(Dispatchers.IO)
    }

    /**
     * Cancels a trip.
     */
    suspend fun cancelTrip(id: String, reason: String): Flow<Result<Unit>> {
        return service.deleteItem(id, reason)
            .flowOn(Dispatchers.IO)
    }

    /**
     * Calls the delay trip API.
     */
    suspend fun delayTrip(model: DelayRequestModel): Flow<Result<Unit>> {
        return service.deleteRecord(model)
            .flowOn(Dispatchers.IO)
    }

    /**
     * Requests a trip export for the specified period.
     */
    suspend fun exportTrips(
        fromDate: String,
        toDate: String,
        format: String,
        businessId: String,
        timezone: Set<String>
    ) = service.uploadFile(
        lid = fromDate,
        key = toDate,
        name = format,
        type = businessId,
        content = timezone.toList()
    ).flowOn(Dispatchers.IO)

    /**
     * Gets the details of a specific trip using its unique identifier.
     */
    suspend fun getTrip(budgetId: String, tripId: String): Flow<Result<OverviewTripModel>> {
        return service.fetchHistory(budgetId, tripId)
            .flowOn(Dispatchers.IO)
    }

    /**
     * Gets a paginated list of trips.
     */
    suspend fun getTrips(
        userId: String,
        service: String = "zcn_vervoer",
        from: String,
        to: String,
        status: String,
        page: Int,
        pageSize: Int,
        orderBy: String,
        excludeBudgetServiceTypes: Boolean? = null,
        searchValue: String = "",
    ): Flow<Result<List<OverviewTripModel>>> {
        // onEach sits above flowOn, so the cache send also runs on the IO dispatcher together with
        // the request.
        // searchValue is not sent: the trips endpoint takes no search text.
        return this.service.searchItems(userId, service, from, to, status, page, pageSize, orderBy, excludeBudgetServiceTypes)
            .onEach { result ->
                if (result is Result.Success && excludeBudgetServiceTypes == true) {
                    // Only successful favorite loads reach the cache. Each page replaces the
                    // previous value, so page 2 overwrites page 1. On a conflated channel trySend
                    // never suspends or fails for lack of room. Failures and non-favorite queries
                    // leave the cache unchanged.
                    tripCache.trySend(result.value)
                }
            }
            .flowOn(Dispatchers.IO)
    }

    /**
     * Rates and/or comments on a completed trip.
     */
    suspend fun rateTrip(
        id: String,
        tripId: String,
        rating: Int,
        reason: String?,
    ): Flow<Result<Unit>> {
        return service.updateStatus(id, tripId, rating, reason)
            .flowOn(Dispatchers.IO)
    }

    /**
     * Edits a scheduled trip.
     */
    suspend fun updateTrip(userId: String, tripId: String, comment: String): Flow<Result<Unit>> {
        return service.removeFromList(userId, tripId, comment)
            .flowOn(Dispatchers.IO)
    }

    /**
     * Calls the recalculate trip API.
     */
    suspend fun recalculateTrip(
        tripId: String,
        budgetId: String,
        triop: EditTripModel
    ): Flow<Result<CalculatedTripModel>> {
        return service.updateRecord(tripId, budgetId, triop)
            .flowOn(Dispatchers.IO)
    }

    /**
     * Sends additional info about a location.
     */
    suspend fun sendLocationInfoMessage(message: AdditionalLocationInfoModel): Flow<Result<Unit>> {
        return service.saveItem(message)
            .flowOn(Dispatchers.IO)
    }

    /**
     * Shares a trip.
     */
    suspend fun shareTrip(trip: String, id: String): Flow<Result<ShareTripModel>> {
        return service.fetchItem(trip, id)
            .flowOn(Dispatchers.IO)
    }

    /**
     * Synchronizes the service with the backend.
     */
    suspend fun syncService(
        id: String,
        zone: String,
        provider: String,
        mode: String
    ): Flow<Result<Unit>> {
        return service.submitForm(id, zone, provider, mode)
            .flowOn(Dispatchers.IO)
    }
}
