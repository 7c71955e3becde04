package app.map.tasks

import com.symelix.achmea.presentation.main.home.map.viewmodel.MapCardViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun MapCardViewModel.shareTrip() {
    // Returns without any request when no trip is selected.
    val routeId = selectedTripId ?: return
    shareTripWithToken.shareTrip(routeId).collect(ShareTripCollector(this))
}

/**
 * Coroutine body run when the map card's share action is clicked: shares the selected trip.
 */
class ShareTripContinuation(
    private val viewModel: MapCardViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.shareTrip()
    }
}
