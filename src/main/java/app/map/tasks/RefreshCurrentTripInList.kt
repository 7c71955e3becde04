/*
 * Emits the selected trip id on the taxi waiting channel; with no selection it emits nothing.
 */
package app.map.tasks

import com.symelix.achmea.presentation.main.home.map.viewmodel.MapCardViewModel

suspend fun refreshCurrentTripInList(viewModel: MapCardViewModel) {
    viewModel.selectedTripId?.let {
        viewModel.taxiWaitingChannel.emit(it)
    }
}
