/*
 * Turns each raw export response result into an ExportTripModel result holding the body stream and
 * a header-derived file name, and emits it to the wrapped collector.
 */
package app.trip.network

import app.model.trip.ExportTripModel
import app.network.Result
import kotlinx.coroutines.flow.FlowCollector
import net.jalvovia.call.a0_2
import okhttp3.ResponseBody as c0_2

class ExportTripsCollector(private val collector: FlowCollector<Result<ExportTripModel>>) : FlowCollector<Result<a0_2<c0_2>>> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Result<a0_2<c0_2>>) {
        // Example: the header attachment; filename=trips.csv gives trips.csv; a missing header,
        // ';' or '=' gives null, and quotes around the name are kept; the stream is null when
        // body() is null.
        when (value) {
            is Result.Success -> collector.emit(
                Result.Success(
                    ExportTripModel(
                        value.value.body()?.byteStream(),
                        // File name taken from the Content-Disposition header
                        value.value.headers()["Content-Disposition"]?.split(';')
                            ?.getOrNull(1)?.split("=")?.getOrNull(1)
                    )
                )
            )
            // Anything other than a success is passed on unchanged
            else -> collector.emit(value as Result<ExportTripModel>)
        }
    }
}
