/*
 * Converts list results: on success each element is mapped with TripMapper.toTripDetails in order,
 * and the new list is sent as one success, while other results pass through.
 */
package app.trip.network

import app.mapping.TripMapper
import app.model.trip.OverviewTripModel
import app.network.Result as ApiResult
import com.symelix.achmea.framework.network.model.response.trip.TripNetworkEntity
import kotlinx.coroutines.flow.FlowCollector

/** Forwards results to [collector], mapping each successful trip entity to its model. */
class GetTripsCollector<T>(private val collector: FlowCollector<ApiResult<List<OverviewTripModel>>>) : FlowCollector<T>
{
  override suspend fun emit(value: T) {
    value.let { result ->
      if (result is ApiResult.Success<*>) {
        (result.value as List<*>).map {
          // An element that is not a TripNetworkEntity, null included, throws and drops the whole
          // list, while an empty list gives an empty success.
          TripMapper.toTripDetails(it as TripNetworkEntity)
        }.let {
          ApiResult.Success(it)
        }.let {
          collector.emit(it)
        }
      } else {
        @Suppress("UNCHECKED_CAST") collector.emit(value as ApiResult<List<OverviewTripModel>>)
      }
    }
  }
}
