/*
 * Routes each list-of-trips result from the source flow through GetTripsCollector into this
 * collector, returning only once the source completes.
 */
package app.trip.network

import app.model.trip.OverviewTripModel
import app.network.ApiResult
import com.symelix.achmea.framework.network.model.response.trip.TripNetworkEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ApiResult<List<OverviewTripModel>>>.mapGetTrips(
  source: Flow<ApiResult<List<TripNetworkEntity>>>
) {
  source.collect(GetTripsCollector(this@mapGetTrips))
}
