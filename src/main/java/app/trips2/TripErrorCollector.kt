package app.trips2

import com.symelix.achmea.presentation.main.trips.TripsFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the view model's messages and hands each one to a [TripErrorCollector].
 */
suspend fun collectTripMessages(fragment: TripsFragment) {
    val collector = TripErrorCollector(fragment)
    // Messages arriving while one is still being shown cancel its handling; showMessage is not a
    // suspend call, so it still completes.
    fragment.viewModel.messageFlow.collectLatest { collector.emit(it) }
}

/**
 * A collector for handling messages emitted by the trips view model's message flow.
 *
 * @param fragment the fragment that owns this collector
 */
class TripErrorCollector(private val fragment: TripsFragment) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        // No deduplication; every emitted string is shown.
        fragment.showMessage(value)
    }
}
