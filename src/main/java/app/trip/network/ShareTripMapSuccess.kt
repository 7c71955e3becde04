/*
 * Converts trip-sharing token results into shared trip models. invoke collects the source flow
 * through a private collector. For each success, the collector builds a model from the trip id
 * given at construction plus the token and validity in the response. Other results are forwarded
 * unchanged.
 */
package app.trip.network

import app.model.trip.SharedTripModel
import app.network.Result as ApiResult
import com.symelix.achmea.framework.network.model.response.trip.TripTokenEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ShareTripMapSuccess(private val source: Flow<ApiResult<TripTokenEntity>>, private val tripId: String) {

    suspend operator fun invoke(collector: FlowCollector<ApiResult<SharedTripModel>>) {
        source.collect(ShareTripMapSuccessCollector(collector, tripId))
    }

    private class ShareTripMapSuccessCollector(private val collector: FlowCollector<ApiResult<SharedTripModel>>, private val tripId: String) : FlowCollector<ApiResult<TripTokenEntity>> {
        @Suppress("UNCHECKED_CAST")
        override suspend fun emit(result: ApiResult<TripTokenEntity>) = when (result) {
            is ApiResult.Success -> {
                val tripEntity = result.value
                // The trip id comes from the constructor, not from the response.
                val model = SharedTripModel(tripId, tripEntity.token, tripEntity.validity)
                collector.emit(ApiResult.Success(model))
            }
            else -> {
                collector.emit(result as ApiResult<SharedTripModel>)
            }
        }
    }
}
