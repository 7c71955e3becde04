/*
 * Fetches the stored user's first confirmed trip, in ascending order, between two bounds built
 * from the current date, and emits it wrapped in Result.Success, or Success(null) when none
 * matched. An UNKNOWN vehicle type is filled in from the user's service map before the trip is
 * emitted, and any other result passes through.
 */
package app.trip

import androidx.activity.p_2
import app.model.trip.OverviewTripModel
import app.network.Result
import app.storage.UserSessionStore
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import model.VehicleType
import nc.j0_2
import repository.TripsRepository
import repository.UserRepository

class GetNextTrip(
    private val tripsRepository: TripsRepository,
    private val userRepository: UserRepository,
    private val userPreferences: UserSessionStore,
) {
    suspend operator fun invoke(): Flow<Result<OverviewTripModel?>> {
        val userId = userPreferences.getUserId()
        val fromTime = p_2.w(Date(), true)
        val toTime = p_2.w(p_2.f(Date(), 14), true)
        // With pageSize 1 and ascending order, only the earliest match is requested, and
        // firstOrNull turns an empty page into Success(null) rather than an error.
        return p_2.v(tripsRepository.getTrips(
            userId = userId,
            from = fromTime,
            to = toTime,
            excludeBudgetServiceTypes = false,
            orderBy = "asc",
            page = 1,
            pageSize = 1,
            searchValue = "",
            status = "Confirmed"
        ).map { result ->
            when (result) {
                is Result.Success -> Result.Success(result.value.firstOrNull()?.let { trip ->
                    // Fill in a missing vehicle type from the user's budget services
                    if (trip.vehicleType == VehicleType.UNKNOWN) {
                        // The trip is changed in place. A budgetId with no entry in the map falls
                        // back to TAXI.
                        trip.vehicleType = userRepository.serviceMap[trip.budgetId] ?: VehicleType.TAXI
                    }
                    trip
                })
                else -> result as Result<OverviewTripModel?>
            }
        }, j0_2.c)
    }
}
