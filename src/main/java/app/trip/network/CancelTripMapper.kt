/*
 * Pipes each cancel result from the source flow into this collector through CancelTripCollector,
 * so subscribers see only Unit on success.
 */
package app.trip.network

import app.network.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.jalvovia.call.a0_2

internal suspend fun FlowCollector<ApiResult<Unit>>.mapCancelTrip(
  source: Flow<ApiResult<a0_2<*>>>
) {
  source.collect(CancelTripCollector(this@mapCancelTrip))
}
