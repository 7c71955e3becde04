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
import p8.SearchAddresses

class SearchAddressViewModel(
    private val resourceProvider: ResourceProvider,
    private val searchAddresses: SearchAddresses
) : ObservableLiveData(), ValueSink<AddressModel> {
    var query: String? = null

    private val searchResultsChannel = MutableSharedFlow<Unit>()
    val searchResultsFlow = searchResultsChannel.asSharedFlow()

    /**
     * A set keeps each address once, and the state flow emits only when the new set differs from
     * the current one.
     */
    private val addressesState = MutableStateFlow<Set<AddressModel>>(emptySet())
    val addressesFlow = addressesState.asStateFlow()

    private val selectionChannel = MutableSharedFlow<AddressModel>()
    val selectionFlow = selectionChannel.asSharedFlow()

    private val errorChannel = MutableSharedFlow<Unit>()
    val errorFlow = errorChannel.asSharedFlow()

    /**
     * Starts as an empty string, unlike query, which starts null.
     */
    private val queryState = MutableStateFlow("")

    private val debounceMillis = 500L

    override fun onCleared() {}
    /**
     * Launching lets non-suspending callers hand on a selection; with no collector on
     * selectionFlow at that moment, the address is lost.
     */
    override fun accept(value: AddressModel) {
        viewModelScope.launch {
            selectionChannel.emit(value)
        }
    }
}
