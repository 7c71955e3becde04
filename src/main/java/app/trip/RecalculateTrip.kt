/*
 * Asks the repository to recalculate a trip from edited details for the session user, returning a
 * flow carrying the calculated trip or a failure.
 */
package app.trip

import androidx.activity.p_2
import app.model.trip.CalculatedTripModel
import app.model.trip.EditTripModel
import app.network.Result
import app.storage.UserSessionStore
import kotlinx.coroutines.flow.Flow
import nc.j0_2
import repository.TripsRepository

class RecalculateTrip(
    private val tripsRepository: TripsRepository,
    private val userPreferences: UserSessionStore,
) {
    suspend operator fun invoke(tripId: String, editTripModel: EditTripModel): Flow<Result<CalculatedTripModel>> {
        val userId = userPreferences.userId
        return p_2.v(tripsRepository.recalculateTrip(userId, tripId, editTripModel), j0_2.c)
    }
}
