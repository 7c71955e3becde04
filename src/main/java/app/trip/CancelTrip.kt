/*
 * Cancels a booked trip for the stored user: the session's user id goes to the repository as the
 * owner id along with the booking id, and the returned flow runs upstream on IO.
 */
package app.trip

import app.network.ApiResult
import app.storage.UserSessionStore
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import repository.TripsRepository

class CancelTrip @Inject constructor(
	private val tripsRepository: TripsRepository,
	private val userPreferences: UserSessionStore
) {
	suspend operator fun invoke(bookedTripId : String) : Flow<ApiResult<Unit>>{
		val ownerId = userPreferences.getUserId()
		return tripsRepository.cancelTrip(ownerId, bookedTripId).flowOn(Dispatchers.IO)
	}
}
