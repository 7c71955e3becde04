package homeviewmodel

import com.symelix.achmea.presentation.main.home.viewmodel.HomeSharedViewModel
import kotlinx.coroutines.CoroutineScope

class StartPollingAction(private val viewModel: HomeSharedViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * Each iteration suspends until the next element. The loop ends only when the channel closes
     * or this coroutine is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Reloads the ongoing trips every time the polling channel delivers an element.
        for (tick in viewModel.scopeJob) {
            viewModel.loadOngoingTrips()
        }
    }
}
