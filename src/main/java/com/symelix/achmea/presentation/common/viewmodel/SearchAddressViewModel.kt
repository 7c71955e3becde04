/*
 * Holds the state of an address search: the query text, the found addresses and a debounce
 * interval, and passes each address given to accept on to selectionFlow. accept emits inside
 * viewModelScope, so the caller never waits for a collector; with no replay, an address emitted
 * while nothing collects selectionFlow is lost.
 */
package com.symelix.achmea.presentation.common.viewmodel

import androidx.lifecycle.viewModelScope
import app.resources.ResourceProvider
import app.dialogs.ValueSink
import app.ui.ObservableLiveData
import com.symelix.achmea.business.domain.user.AddressModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.places.SearchAddresses

class SearchAddressViewModel(
    val resourceProvider: ResourceProvider,
    val searchAddresses: SearchAddresses
) : ObservableLiveData(), ValueSink<AddressModel> {
    @JvmField
    var query: String? = null

    val searchResultsChannel = MutableSharedFlow<Unit>()
    val searchResultsFlow = searchResultsChannel.asSharedFlow()

    /**
     * Starts empty; being a Set, it keeps an address equal to one already held only once.
     */
    @JvmField
    val addressesState = MutableStateFlow<Set<AddressModel>>(emptySet())
    @JvmField
    val addressesFlow = addressesState.asStateFlow()

    val selectionChannel = MutableSharedFlow<AddressModel>()
    val selectionFlow = selectionChannel.asSharedFlow()

    val errorChannel = MutableSharedFlow<String>()
    val errorFlow = errorChannel.asSharedFlow()

    @JvmField
    val queryState = MutableStateFlow("")

    val debounceMillis = 500L

    override fun onCleared() {}
    override fun accept(value: AddressModel) {
        viewModelScope.launch {
            selectionChannel.emit(value)
        }
    }
}
