/*
 * Loads one trip by id for the stored user, mapping each Success so that an UNKNOWN vehicle type
 * is replaced by the entry for the trip's budgetId in the user's service map, or by TAXI when that
 * entry is missing.
 */
package app.trip

import androidx.activity.p_2
import app.model.trip.OverviewTripModel
import app.network.Result
import app.storage.UserSessionStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import model.VehicleType
import nc.j0_2
import repository.TripsRepository
import repository.UserRepository

class GetTrip(
    private val tripsRepository: TripsRepository,
    private val userRepository: UserRepository,
    private val userPreferences: UserSessionStore
) {
    suspend operator fun invoke(tripId: String): Flow<Result<OverviewTripModel>> {
        val userId = userPreferences.getUserId()
        // The serviceMap property is read once, when invoke runs, not on each emission.
        val map = userRepository.serviceMap
        return p_2.v(tripsRepository.getTrip(userId, tripId).map { result ->
            when (result) {
                is Result.Success -> {
                    val trip = result.value
                    // Both branches yield the same object, and the UNKNOWN branch mutates it
                    // before returning it.
                    val tripModel = if (trip.vehicleType == VehicleType.UNKNOWN) {
                        trip.vehicleType = map[trip.budgetId] ?: VehicleType.TAXI
                        trip
                    } else {
                        trip
                    }
                    Result.Success(tripModel)
                }
                else -> {
                    // Any non-Success result is re-typed by cast and emitted unchanged.
                    result as Result<OverviewTripModel>
                }
            }
        }, j0_2.c)
    }
}
