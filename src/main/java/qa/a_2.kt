package qa

import app.model.trip.OverviewTripModel
import com.symelix.achmea.presentation.main.home.next.viewmodel.NextTripCardViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Coroutine body run when the next trip card is tapped: the card's trip is sent as a selection
 * event, so the fragment opens its details.
 */
class a_2(
    private val viewModel: NextTripCardViewModel,
    private val trip: OverviewTripModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.events.emit(trip)
    }
}
