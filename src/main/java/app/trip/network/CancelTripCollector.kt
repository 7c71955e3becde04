/*
 * Narrows results to Unit: a success loses its payload and becomes a success of Unit, while other
 * results pass on unchanged.
 */
package app.trip.network

import app.network.Result as ApiResult
import kotlinx.coroutines.flow.FlowCollector

/** Forwards results to [collector], replacing a successful value with [Unit]. */
class CancelTripCollector<T>(private val collector: FlowCollector<ApiResult<Unit>>) : FlowCollector<T>
{
  override suspend fun emit(value: T) {
    value.let { result ->
      if (result is ApiResult.Success<*>) {
        Unit.let {
          collector.emit(ApiResult.Success(it))
        }
      } else {
        // Only the type argument goes unchecked at runtime, and the value itself is forwarded as
        // it is.
        @Suppress("UNCHECKED_CAST") collector.emit(value as ApiResult<Unit>)
      }
    }
  }
}
