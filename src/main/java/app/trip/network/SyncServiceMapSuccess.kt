/*
 * Reduces sync results to plain completion results. invoke collects the source flow, and the
 * private collector emits a Unit success for each success, ignoring the a0_2 value it carried. All
 * other results are forwarded downstream.
 */
package app.trip.network

import app.network.Result as ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.jalvovia.call.a0_2

internal class SyncServiceMapSuccess(private val source: Flow<ApiResult<a0_2<*>>>) {
    suspend operator fun invoke(collector: FlowCollector<ApiResult<Unit>>) {
        source.collect(SyncServiceMapSuccessCollector(collector))
    }

    private class SyncServiceMapSuccessCollector(private val collector: FlowCollector<ApiResult<Unit>>) : FlowCollector<ApiResult<a0_2<*>>> {
        @Suppress("UNCHECKED_CAST")
        override suspend fun emit(result: ApiResult<a0_2<*>>) = when(result) {
            is ApiResult.Success -> {
                collector.emit(ApiResult.Success(Unit))
            }
            else -> {
                // Only the type changes; the result object itself is forwarded.
                collector.emit(result as ApiResult<Unit>)
            }
        }
    }
}
