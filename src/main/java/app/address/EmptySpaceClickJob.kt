package app.address

import com.symelix.achmea.presentation.common.viewmodel.SearchAddressViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Sends a bare Unit signal. emit can suspend the calling coroutine.
 */
suspend fun emptySpaceClickJob(model: SearchAddressViewModel) {
    model.searchResultsChannel.emit(Unit)
}

/**
 * The same signal as a coroutine body, as the search screen's binding launches it on a tap of the
 * empty space.
 */
class EmptySpaceClickJob(
    private val viewModel: SearchAddressViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        emptySpaceClickJob(viewModel)
    }
}
