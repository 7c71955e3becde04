/*
 * Collects the upstream results, wrapping the supplied Unit-result collector in a
 * RateTripCollector that receives each upstream value.
 */
package app.trip.network

import app.network.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.jalvovia.call.a0_2

class RateTripMapSuccess(private val upstream: Flow<Result<a0_2<*>>>) {
    suspend operator fun invoke(collector: FlowCollector<Result<Unit>>) {
        upstream.collect(RateTripCollector(collector))
    }
}
