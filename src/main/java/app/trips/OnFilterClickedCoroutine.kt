package app.trips

import com.symelix.achmea.presentation.main.trips.viewmodel.TripsViewModel

internal suspend fun TripsViewModel.onFilterClickedCoroutine() {
    // Only signals the click; the emitted Unit carries no filter data.
    tripsChannel.emit(Unit)
}
