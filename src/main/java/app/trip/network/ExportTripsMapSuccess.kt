/*
 * Collects the upstream raw export results through an ExportTripsCollector, which maps successes
 * to ExportTripModel and emits them into the supplied collector.
 */
package app.trip.network

import app.model.trip.ExportTripModel
import app.network.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.jalvovia.call.a0_2
import okhttp3.ResponseBody as c0_2

class ExportTripsMapSuccess(private val upstream: Flow<Result<a0_2<c0_2>>>) {
    suspend operator fun invoke(collector: FlowCollector<Result<ExportTripModel>>) {
        upstream.collect(ExportTripsCollector(collector))
    }
}
