/*
 * Fetches up to two confirmed trips for the stored user, in ascending order, between bounds that
 * p_2.I and p_2.p derive from the current date. It emits the last of them as a Success, or
 * Success(null) when none came back. An UNKNOWN vehicle type is filled in from the user's service
 * map, falling back to TAXI, and other results pass through.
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

class GetTripForBookReturn(
    private val tripsRepository: TripsRepository,
    private val userRepository: UserRepository,
    private val userPreferences: UserSessionStore,
) {
    suspend operator fun invoke(): Flow<Result<OverviewTripModel?>> {
        val userId = userPreferences.getUserId()
        // Unlike GetNextTrip, excludeBudgetServiceTypes is not passed here, so getTrips uses
        // whatever applies when it is left out.
        return p_2.v(tripsRepository.getTrips(
            userId = userId,
            from = p_2.w(p_2.I(Date()), true),
            to = p_2.w(p_2.p(Date()), true),
            orderBy = "asc",
            page = 1,
            pageSize = 2,
            searchValue = "",
            status = "Confirmed"
        ).map { result ->
            when (result) {
                is Result.Success -> Result.Success(result.value.lastOrNull()?.let { trip ->
                    // Fill in a missing vehicle type from the user's budget services
                    if (trip.vehicleType == VehicleType.UNKNOWN) {
                        trip.vehicleType = userRepository.serviceMap[trip.budgetId] ?: VehicleType.TAXI
                    }
                    trip
                })
                else -> result as Result<OverviewTripModel?>
            }
        }, j0_2.c)

    }
}
