package app.map.tasks

import com.symelix.achmea.presentation.main.home.map.viewmodel.MapCardViewModel

suspend fun MapCardViewModel.shareTrip() {
    // Returns without any request when no trip is selected.
    val routeId = selectedTripId ?: return
    shareTripWithToken.send(routeId).collect(ShareTripCollector(this))
}
