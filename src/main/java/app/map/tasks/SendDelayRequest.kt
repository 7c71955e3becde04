/*
 * Asks the view model to delay the selected trip by some minutes and handles each result its flow
 * emits: success stores the trip id, notifies listeners and shows a confirmation, while a generic
 * error forwards its text.
 */
package app.map.tasks

import app.network.Result
import util.formatHourMinute
import com.symelix.achmea.presentation.main.home.map.viewmodel.MapCardViewModel
import nl.paxx.zcnvervoer.R

/**
 * The delay is in minutes; without a selected trip nothing is sent or emitted.
 */
suspend fun sendDelayRequest(viewModel: MapCardViewModel, delay: Int) {
    val trip = viewModel.findSelectedTrip()
    if (trip != null) {
        viewModel.delayTrip(
            tripId = trip.externalTripId,
            delay = delay,
            phoneNumber = trip.phoneNumber
        ).collect { result ->
            when (result) {
                is Result.Success -> {
                    // A 14:30 start with a delay of 15 gives 14:45 in the message.
                    val delayedTime = formatHourMinute(
                        trip.startTime.plusMinutes(delay)
                    )

                    // add the trip to the stored set of trips with a delay request
                    val preferences = viewModel.sharedTripMessagePreferences.preferences
                    val storedDelays = preferences.getStringSet(".closedTripsDelayRequestAvailable", emptySet())
                    // Copies into a new list since the returned preference set must not be
                    // modified; a null set becomes empty.
                    val currentDelays = (storedDelays?.toList() ?: emptyList()).toMutableList()

                    currentDelays.add(trip.tripId)

                    val editor = preferences.edit()
                    // toSet drops a duplicate id when the same trip is delayed twice.
                    editor.putStringSet(".closedTripsDelayRequestAvailable", currentDelays.toSet())
                    editor.apply()

                    viewModel.taxiWaitingChannel.emit(trip.tripId)

                    viewModel.messageChannel.emit(
                        viewModel.resourceProvider.getFormattedString(
                            R.string.success_delay_dialog_message, delayedTime
                        )
                    )
                }
                is Result.GenericError -> {
                    viewModel.tripsChannel.emit(result.errorMessage)
                }
            }
        }
    }
}
