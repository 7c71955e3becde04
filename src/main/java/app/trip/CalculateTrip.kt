/*
 * Calculates a trip from edited details for the stored user and returns the repository's result
 * flow. The user id is read when invoked, before the flow is collected, and flowOn runs the
 * upstream repository work on IO.
 */
package app.trip

import app.model.trip.CalculatedTripModel
import app.model.trip.EditTripModel
import app.network.ApiResult
import app.storage.UserSessionStore
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import repository.TripsRepository

@ViewModelScoped
class CalculateTrip @Inject constructor(
	private val tripsRepository: TripsRepository,
	private val userPreferences: UserSessionStore
) {

	suspend operator fun invoke(tripDetails: EditTripModel): Flow<ApiResult<CalculatedTripModel>> {
		val userId = userPreferences.getUserId()
		return tripsRepository.calculateTrip(userId, tripDetails).flowOn(Dispatchers.IO)
	}
}
