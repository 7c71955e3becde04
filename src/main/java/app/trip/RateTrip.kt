/*
 * Sends a rate and optional review for a trip on behalf of the session user, returning the
 * repository's result flow.
 */
package app.trip

import androidx.activity.p_2
import app.network.Result
import app.storage.UserSessionStore
import kotlinx.coroutines.flow.Flow
import nc.j0_2
import repository.TripsRepository

class RateTrip(
    private val tripsRepository: TripsRepository,
    private val userPreferences: UserSessionStore,
) {
    suspend operator fun invoke(tripId: String, rate: Int, review: String?): Flow<Result<Unit>> {
        val userId = userPreferences.userId
        return p_2.v(tripsRepository.rateTrip(userId, tripId, rate, review), j0_2.c)
    }
}
