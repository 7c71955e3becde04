/*
 * Emits Unit on refreshEvents only when treatmentPlansUseCase currently returns no items; if any
 * item is present, it does nothing.
 */
package homeviewmodel

import com.symelix.achmea.presentation.main.home.viewmodel.HomeSharedViewModel
import kotlinx.coroutines.CoroutineScope

class NewEditTripModelAction(private val viewModel: HomeSharedViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.treatmentPlansUseCase.getItems().isEmpty()) {
            viewModel.refreshEvents.emit(Unit)
        }
    }
}
