/*
 * Converts single-trip results: a success carrying a TripNetworkEntity is mapped by
 * TripMapper.toTripDetails into an OverviewTripModel, and other results pass through.
 */
package app.trip.network

import app.mapping.TripMapper
import app.model.trip.OverviewTripModel
import app.network.Result as ApiResult
import com.symelix.achmea.framework.network.model.response.trip.TripNetworkEntity
import kotlinx.coroutines.flow.FlowCollector

/** Forwards results to [collector], mapping a successful trip entity to its model. */
class GetTripCollector<T>(private val collector: FlowCollector<ApiResult<OverviewTripModel>>) : FlowCollector<T>
{
  override suspend fun emit(value: T) {
    value.let { result ->
      if (result is ApiResult.Success<*>) {
        // Throws ClassCastException if a success payload is not a TripNetworkEntity.
        TripMapper.toTripDetails(result.value as TripNetworkEntity).let {
          ApiResult.Success(it)
        }.let {
          collector.emit(it)
        }
      } else {
        // A failure keeps its own object, and only its generic type is relabelled.
        @Suppress("UNCHECKED_CAST") collector.emit(value as ApiResult<OverviewTripModel>)
      }
    }
  }
}
