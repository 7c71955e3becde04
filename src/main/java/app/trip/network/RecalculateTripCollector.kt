/*
 * Maps each calculate-trip network result into a CalculatedTripModel result through
 * TripMapper.toTripQuote and emits it to the wrapped collector.
 */
package app.trip.network

import app.mapping.TripMapper
import app.model.trip.CalculatedTripModel
import app.network.Result
import com.symelix.achmea.framework.network.model.response.trip.CalculateTripResultNetworkEntity
import kotlinx.coroutines.flow.FlowCollector

class RecalculateTripCollector(private val collector: FlowCollector<Result<CalculatedTripModel>>) :
    FlowCollector<Result<CalculateTripResultNetworkEntity>> {
    /**
     * Failures are only recast to the downstream type with no conversion; the cast is unchecked
     * because generic types are erased at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Result<CalculateTripResultNetworkEntity>) {
        when (value) {
            is Result.Success -> collector.emit(
                Result.Success(
                    TripMapper.toTripQuote(
                        value.value
                    )
                )
            )
            // Anything other than a success is passed on unchanged
            else -> collector.emit(value as Result<CalculatedTripModel>)
        }
    }
}
