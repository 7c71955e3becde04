/*
 * Collects the upstream calculate-trip results through a RecalculateTripCollector, so the supplied
 * collector receives CalculatedTripModel results mapped by TripMapper.
 */
package app.trip.network

import app.model.trip.CalculatedTripModel
import app.network.Result
import com.symelix.achmea.framework.network.model.response.trip.CalculateTripResultNetworkEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecalculateTripMapSuccess(private val upstream: Flow<Result<CalculateTripResultNetworkEntity>>) {
    suspend operator fun invoke(collector: FlowCollector<Result<CalculatedTripModel>>) {
        upstream.collect(RecalculateTripCollector(collector))
    }
}
