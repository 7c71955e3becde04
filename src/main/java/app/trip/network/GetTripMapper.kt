/*
 * Feeds every result of a single-trip flow through GetTripCollector into this collector,
 * suspending until the source flow completes.
 */
package app.trip.network

import app.model.trip.OverviewTripModel
import app.network.ApiResult
import com.symelix.achmea.framework.network.model.response.trip.TripNetworkEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ApiResult<OverviewTripModel>>.mapGetTrip(
  source: Flow<ApiResult<TripNetworkEntity>>
) {
  source.collect(GetTripCollector(this@mapGetTrip))
}
