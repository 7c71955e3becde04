/*
 * Updates a trip for the current session user with a new value; the user id is read fresh on each
 * call.
 */
package app.trip

import app.network.Result
import app.storage.UserSessionStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import nc.j0_2
import repository.TripsRepository

class UpdateTripUseCase(
    private val repository: TripsRepository,
    private val tokenProvider: UserSessionStore,
) {
    suspend fun updateTrip(tripId: String, value: String) : Flow<Result<Unit>> {
        val userId = tokenProvider.getUserId()
        // Only upstream work shifts context; collection stays with the caller.
        return repository.updateTrip(userId = userId, tripId = tripId, value).flowOn(j0_2.c)
    }
}
