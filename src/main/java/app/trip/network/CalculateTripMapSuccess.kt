/*
 * Maps trip-calculation results to calculated trip models. invoke collects the whole source flow
 * in the caller's coroutine, so it returns only when the source completes. For each success, the
 * private collector converts the response through TripMapper before emitting it, while other
 * results pass on as they are.
 */
package app.trip.network

import app.mapping.TripMapper
import app.model.trip.CalculatedTripModel
import app.network.Result as ApiResult
import com.symelix.achmea.framework.network.model.response.trip.CalculateResponseNetworkEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CalculateTripMapSuccess(private val source: Flow<ApiResult<CalculateResponseNetworkEntity>>) {
    suspend operator fun invoke(collector: FlowCollector<ApiResult<CalculatedTripModel>>) {
        source.collect(CalculateTripMapSuccessCollector(collector))
    }

    private class CalculateTripMapSuccessCollector(private val collector: FlowCollector<ApiResult<CalculatedTripModel>>) : FlowCollector<ApiResult<CalculateResponseNetworkEntity>> {
        @Suppress("UNCHECKED_CAST")
        override suspend fun emit(result: ApiResult<CalculateResponseNetworkEntity>) = when (result) {
            is ApiResult.Success -> {
                val calculateResponseEntity = result.value
                // Only the nested trip entity of the response is mapped; nothing else in the
                // response is read here.
                val calculatedTrip = TripMapper.toTripQuote(calculateResponseEntity.tripNetworkEntity)
                collector.emit(ApiResult.Success(calculatedTrip))
            }
            else -> {
                collector.emit(result as ApiResult<CalculatedTripModel>)
            }
        }
    }
}
