/*
 * Decides whether to ask the user to rate a trip. lastTrips fetches the first page of up to 20
 * trips, newest first, and suspends until a result arrives. promptToRate picks the first trip with
 * travel status 3 and status 1 or 2. It emits that trip only if it has no rate and its id differs
 * from the stored prompt-shown id.
 */
package app.trip

import androidx.activity.p_2
import app.model.trip.OverviewTripModel
import app.network.Result
import app.storage.PreferencesHolder
import app.storage.UserSessionStore
import kotlinx.coroutines.flow.FlowCollector
import nc.j0_2
import repository.TripsRepository
import java.util.Date
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class PromptToRate(
    private val tripsRepository: TripsRepository,
    private val userPreferences: UserSessionStore,
    private val appPreferences: PreferencesHolder,
) {
    private suspend fun lastTrips(): Result.Success<List<OverviewTripModel>>? {
        val userId = userPreferences.userId
        val from = p_2.w(p_2.L(Date(), 1), true)
        val until = p_2.w(p_2.g(Date(), 60), true)
        val trips = p_2.v(tripsRepository.getTrips(userId, "zcn_vervoer", from, until, "", 1, 20, "desc"), j0_2.c)
        val result = suspendCoroutineUninterceptedOrReturn<Any?> { p_2.u(trips, it) }
        // A non-Success result becomes null, which promptToRate handles like finding no trip.
        return result as? Result.Success<List<OverviewTripModel>>
    }

    /** A flow that runs [promptToRate] for each collector. */
    operator fun invoke(): kotlinx.coroutines.flow.Flow<Result<OverviewTripModel?>> = kotlinx.coroutines.flow.flow(::promptToRate)

    suspend fun promptToRate(it: FlowCollector<Result<OverviewTripModel?>>) {
        val trips = lastTrips()?.value
        val completedAndPaid = trips?.firstOrNull { m -> m.tripStatusInfo.travelStatus == 3 && (m.status == 1 || m.status == 2) }
        // A match that is already rated or already prompted emits nothing; only the no-match case
        // emits Success(null).
        if (completedAndPaid != null) {
            if(completedAndPaid.rate == null || completedAndPaid.rate == 0) {
                val promptShown =
                    appPreferences.preferences.getString("nl.paxx.zcnvervoer.RatePromptShown", null)
                if (completedAndPaid.tripId != promptShown) {
                    it.emit(Result.Success(completedAndPaid))
                }
            }
        } else {
            it.emit(Result.Success(null))
        }
    }
}
