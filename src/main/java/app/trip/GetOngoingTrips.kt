/*
 * Requests the stored user's first page of up to 20 trips, in ascending order, with budget service
 * types excluded, and returns the repository flow through p_2.v.
 */
package app.trip

import androidx.activity.p_2
import app.model.trip.OverviewTripModel
import app.network.Result
import app.storage.UserSessionStore
import kotlinx.coroutines.flow.Flow
import nc.j0_2
import repository.TripsRepository

class GetOngoingTrips(
    private val tripsRepository: TripsRepository,
    private val userPreferences: UserSessionStore,
) {
    suspend operator fun invoke(): Flow<Result<List<OverviewTripModel>>> {
        val userId = userPreferences.getUserId()
        return p_2.v(
            tripsRepository.getTrips(
                userId = userId,
                from = "",
                to = "",
                excludeBudgetServiceTypes = true,
                orderBy = "asc",
                page = 1,
                pageSize = 20,
                searchValue = "",
                status = "",
            ),
            j0_2.c
        )
    }
}
