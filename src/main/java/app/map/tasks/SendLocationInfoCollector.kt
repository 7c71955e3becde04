/*
 * Handles the results of sending a trip's location info. Success records the trip in shared
 * preferences, signals the waiting channel and posts a confirmation message.
 */
package app.map.tasks

import androidx.core.content.edit
import app.model.trip.OverviewTripModel
import app.network.Result
import com.symelix.achmea.presentation.main.home.map.viewmodel.MapCardViewModel
import kotlinx.coroutines.flow.FlowCollector
import nl.paxx.zcnvervoer.R

class SendLocationInfoCollector(private val viewModel: MapCardViewModel, private val trip: OverviewTripModel) : FlowCollector<Result<Any?>> {
    override suspend fun emit(value: Result<Any?>) {
        if (value is Result.Success<*>) {
            // Remember that this trip has additional location info available
            val preferences = viewModel.sharedTripMessagePreferences.preferences
            // Adds this trip id to the stored ids, which start empty when none are saved, and
            // turns them back into a set so a repeated id is stored once.
            val tripIds = (preferences.getStringSet(".closedTripsWithAdditionalLocationInfoAvailable", emptySet())?.toList() ?: emptyList())
                .toMutableList()
                .apply { add(trip.tripId) }
                .toSet()

            preferences.edit {
                putStringSet(".closedTripsWithAdditionalLocationInfoAvailable", tripIds)
            }

            // Emits the trip id after the preference write is queued.
            viewModel.taxiWaitingChannel.emit(trip.tripId)

            viewModel.messageChannel.emit(viewModel.resourceProvider.getString(R.string.success_location_dialog_message))
        } else if (value is Result.GenericError) {
            // A generic error forwards its text to the trips channel; other result types are
            // ignored.
            viewModel.tripsChannel.emit(value.errorMessage)
        }
    }
}
