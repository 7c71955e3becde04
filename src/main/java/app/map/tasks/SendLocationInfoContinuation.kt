/*
 * Does nothing without a selected trip; otherwise it sends the message and passes each result to
 * SendLocationInfoCollector.
 */
package app.map.tasks

import com.symelix.achmea.presentation.main.home.map.viewmodel.MapCardViewModel

suspend fun MapCardViewModel.sendLocationInfo(message: String) {
    val trip = selectedTrip ?: return

    sendLocationInfoMessage.sendLocationInfo(trip.externalTripId, message, trip.phoneNumber)
        .collect(SendLocationInfoCollector(this, trip))
}
