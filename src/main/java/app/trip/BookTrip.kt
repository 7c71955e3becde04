/*
 * Books a trip by passing the session's user id, a fixed booking system id and the trip id to the
 * repository, returning its result flow with the upstream work on the IO dispatcher.
 */
package app.trip

import app.network.ApiResult
import app.storage.UserSessionStore
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import repository.TripsRepository

@ViewModelScoped
class BookTrip @Inject constructor(
	private val tripsRepository: TripsRepository,
	private val userPreferences: UserSessionStore
) {
	suspend operator fun invoke(tripToBookId: String): Flow<ApiResult<Unit>> {
		val userId = userPreferences.getUserId()
		// ExportTrips sends this same constant.
		val bookingSystemId = "zcn_vervoer"

		return tripsRepository.bookTrip(userId,bookingSystemId,tripToBookId).flowOn(
			Dispatchers.IO)
	}
}
