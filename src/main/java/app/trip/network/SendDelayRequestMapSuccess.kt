/*
 * Collects upstream delay-request results through a SendDelayRequestCollector, which emits Unit on
 * success into the supplied collector.
 */
package app.trip.network

import app.network.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.jalvovia.call.a0_2

class SendDelayRequestMapSuccess(private val upstream: Flow<Result<a0_2<*>>>) {
    suspend operator fun invoke(collector: FlowCollector<Result<Unit>>) {
        upstream.collect(SendDelayRequestCollector(collector))
    }
}
