/*
 * Reduces results to Unit for subscribers: success payloads are discarded in favour of Unit, and
 * other results reach the collector unchanged.
 */
package app.trip.network

import app.network.Result as ApiResult
import kotlinx.coroutines.flow.FlowCollector

/** Forwards results to [collector], replacing a successful value with [Unit]. */
class UpdateTripCollector<T>(private val collector: FlowCollector<ApiResult<Unit>>) : FlowCollector<T>
{
  override suspend fun emit(value: T) {
    value.let { result ->
      if (result is ApiResult.Success<*>) {
        Unit.let {
          collector.emit(ApiResult.Success(it))
        }
      } else {
        // Unchecked cast: only the ApiResult class is checked at runtime, not its payload type.
        @Suppress("UNCHECKED_CAST") collector.emit(value as ApiResult<Unit>)
      }
    }
  }
}
