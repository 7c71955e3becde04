/*
 * Turns the view model's query stream into address searches. Empty queries are dropped, the rest
 * are debounced when a delay is set, and each remaining query is searched. A success replaces
 * addressesState with the returned addresses and notifies the bindings. A generic error becomes a
 * message on errorChannel, and any other result is ignored.
 */
package app.address

import app.network.Result
import app.util.AppUtils
import com.symelix.achmea.business.domain.user.AddressModel
import com.symelix.achmea.presentation.common.viewmodel.SearchAddressViewModel
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.debounce

object PerformSearchJob {

    class SearchEmitter(val model: SearchAddressViewModel) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            // Returns only after the search flow for this query has finished collecting.
            model.searchAddresses.search(value).collect(SearchResultCollector(model))
        }

        class SearchResultCollector(private val model: SearchAddressViewModel) :
            FlowCollector<Result<*>> {
            override suspend fun emit(value: Result<*>) {
                if (value is Result.Success<*>) {
                    val addresses = value.value as List<AddressModel>
                    // toSet drops duplicate addresses while keeping their first order.
                    model.addressesState.value = addresses.toSet()
                    model.notifyPropertyChanged(31)
                } else if (value is Result.GenericError) {
                    val message = AppUtils.getErrorMessage(value, model.resourceProvider)
                    model.errorChannel.emit(message)
                }
            }
        }
    }

    class DebouncedFlow(private val source: Flow<String>) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            source.collect(FilterCollector(collector))
        }

        // Passes on only non-empty queries
        class FilterCollector(private val downstream: FlowCollector<String>) :
            FlowCollector<String> {
            override suspend fun emit(value: String) {
                if (value.isNotEmpty()) {
                    downstream.emit(value)
                }
            }
        }
    }

    @OptIn(FlowPreview::class)
    suspend fun performAddressSearchWithDelay(model: SearchAddressViewModel) {
        val flow: Flow<String> = DebouncedFlow(model.queryState)
        // A negative delay throws before anything is collected. Zero skips debouncing, so every
        // non-empty query is searched at once.
        if (model.debounceMillis < 0L) {
            throw IllegalArgumentException("Debounce timeout should not be negative")
        }
        val debounce: Flow<String> = if (model.debounceMillis != 0L) {
            flow.debounce(model.debounceMillis)
        } else {
            flow
        }
        debounce.collect(SearchEmitter(model))
    }
}
