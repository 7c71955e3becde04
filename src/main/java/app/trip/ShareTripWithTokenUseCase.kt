/*
 * Shares a trip for the stored user, reading the user id from the session store on each call.
 */
package app.trip

import app.model.trip.TripShareModel
import app.network.Result
import app.storage.UserSessionStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import nc.j0_2
import repository.TripsRepository

class ShareTripWithTokenUseCase(
    private val repository: TripsRepository,
    private val tokenProvider: UserSessionStore,
) {
    suspend fun shareTrip(
        tripId: String
    ) : Flow<Result<TripShareModel>> {
        val userId = tokenProvider.getUserId()
        // flowOn moves the repository flow's upstream work to the given context; collection stays
        // with the caller.
        return repository.shareTrip(userId, tripId).flowOn(j0_2.c)
    }
}
