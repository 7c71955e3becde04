/*
 * Reduces each send-location response result to a Unit result and discards the response content,
 * so downstream only learns whether sending succeeded.
 */
package app.trip.network

import app.network.Result
import kotlinx.coroutines.flow.FlowCollector
import net.jalvovia.call.a0_2

class SendLocationCollector(private val collector: FlowCollector<Result<Unit>>) : FlowCollector<Result<a0_2<*>>> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Result<a0_2<*>>) {
        when (value) {
            is Result.Success -> collector.emit(Result.Success(Unit))
            // Anything other than a success is passed on unchanged
            else -> collector.emit(value as Result<Unit>)
        }
    }
}
