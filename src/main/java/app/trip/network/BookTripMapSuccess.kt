/*
 * Turns a stream of booking results into a stream of plain completion results. invoke collects the
 * source flow through a private collector, which drops the booked entity from each success and
 * forwards every other result downstream.
 */
package app.trip.network

import app.network.Result as ApiResult
import com.symelix.achmea.framework.network.model.response.trip.BookTripNetworkEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BookTripMapSuccess(private val source: Flow<ApiResult<BookTripNetworkEntity>>) {
    suspend operator fun invoke(collector: FlowCollector<ApiResult<Unit>>) {
        source.collect(BookTripMapSuccessCollector(collector))
    }

    private class BookTripMapSuccessCollector(private val collector: FlowCollector<ApiResult<Unit>>) : FlowCollector<ApiResult<BookTripNetworkEntity>> {

        /**
         * Non-success results are re-emitted as the same object; only their type is changed.
         */
        @Suppress("UNCHECKED_CAST")
        override suspend fun emit(value: ApiResult<BookTripNetworkEntity>) = when (value) {
            is ApiResult.Success -> collector.emit(ApiResult.Success(Unit))
            else -> collector.emit(value as ApiResult<Unit>)
        }
    }
}
