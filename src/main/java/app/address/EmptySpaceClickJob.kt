package app.address

import com.symelix.achmea.presentation.common.viewmodel.SearchAddressViewModel

/**
 * Sends a bare Unit signal. emit can suspend the calling coroutine.
 */
suspend fun emptySpaceClickJob(model: SearchAddressViewModel) {
    model.searchResultsChannel.emit(Unit)
}
