/*
 * Collects a flow of BookTripNetworkEntity results into this Unit-typed collector via
 * UpdateTripCollector, so the booked entity itself is never passed on.
 */
package app.trip.network

import app.network.ApiResult
import com.symelix.achmea.framework.network.model.response.trip.BookTripNetworkEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ApiResult<Unit>>.mapUpdateTrip(
  source: Flow<ApiResult<BookTripNetworkEntity>>
) {
  source.collect(UpdateTripCollector(this@mapUpdateTrip))
}
