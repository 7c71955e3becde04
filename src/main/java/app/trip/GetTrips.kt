/*
 * Loads one page of up to 20 trips for the session user between two dates, in ascending order, and
 * fills in vehicle types left unknown. The repository flow is wrapped in a new flow that re-emits
 * each result. In successful lists, UNKNOWN types are replaced from the user's service map, and
 * failures pass through unchanged.
 */
package app.trip

import androidx.activity.p_2
import app.model.trip.OverviewTripModel
import app.network.Result
import app.storage.UserSessionStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import model.VehicleType
import nc.j0_2
import repository.TripsRepository
import repository.UserRepository
import java.util.Date

class GetTrips(
    private val tripsRepository: TripsRepository,
    private val userRepository: UserRepository,
    private val userPreferences: UserSessionStore,
) {
    suspend operator fun invoke(page: Int, from: Date, until: Date): Flow<Result<List<OverviewTripModel>>> {
        val userId = userPreferences.userId
        val fromFormatted = p_2.w(from, true)
        val untilFormatted = p_2.w(until, true)
        // Read once per invoke, so the emitting flow uses this snapshot of the map.
        val serviceMap = userRepository.serviceMap
        val trips = tripsRepository.getTrips(userId, "zcn_vervoer", fromFormatted, untilFormatted, "", page, 20, "asc")
        return p_2.v(
            flow {
                trips.collect {
                    emit(
                        when (it) {
                            is Result.Success -> Result.Success(it.value.onEach { model ->
                                if(model.vehicleType == VehicleType.UNKNOWN) {
                                    // onEach changes each model in place and returns the same
                                    // list; a null budget id, or one missing from the map, yields
                                    // TAXI.
                                    model.vehicleType = serviceMap.getOrElse(model.budgetId ?: "") { VehicleType.TAXI }
                                }
                            })
                            else -> it
                        }
                    )
                }
            },
            j0_2.c,
        )
    }
}
