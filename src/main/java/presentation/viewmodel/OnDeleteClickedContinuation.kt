package presentation.viewmodel

import com.symelix.achmea.presentation.auth.viewmodel.AddServiceViewModel

/**
 * Signals observers that a delete was requested; the event carries no data.
 */
class OnDeleteClickedContinuation(private val viewModel: AddServiceViewModel)
{
    suspend fun invokeSuspend()
    {
        viewModel.deleteEvent.emit(Unit)
    }
}
