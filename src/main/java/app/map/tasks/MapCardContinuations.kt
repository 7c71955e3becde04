package app.map.tasks

import com.symelix.achmea.presentation.main.home.map.viewmodel.MapCardViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the typed location note of the selected trip; the coroutine body the location dialog
 * launches. The continuation argument is the launcher's and is not used.
 */
class SendLocationInfoContinuation(
    private val viewModel: MapCardViewModel,
    private val message: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sendLocationInfo(message)
    }
}

/**
 * Sends the delay, in whole minutes past the trip's start, of the selected trip; the coroutine
 * body the delay dialog launches. The continuation argument is the launcher's and is not used.
 */
class TripDurationContinuation(
    private val viewModel: MapCardViewModel,
    private val delay: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sendDelayRequest(viewModel, delay)
    }
}
