/*
 * Reduces results to Unit: a success with any payload is re-emitted as a success of Unit, and
 * every non-success result is forwarded as the same object.
 */
package app.trip.network

import app.network.Result as ApiResult
import kotlinx.coroutines.flow.FlowCollector

/** Forwards results to [collector], replacing a successful value with [Unit]. */
class RateTripCollector<T>(private val collector: FlowCollector<ApiResult<Unit>>) : FlowCollector<T>
{
  override suspend fun emit(value: T) {
    value.let { result ->
      if (result is ApiResult.Success<*>) {
        Unit.let {
          collector.emit(ApiResult.Success(it))
        }
      } else {
        @Suppress("UNCHECKED_CAST") collector.emit(value as ApiResult<Unit>)
      }
    }
  }
}
