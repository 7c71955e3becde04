/*
 * Passes only successful share-trip results to the view model's route channel.
 */
package app.map.tasks

import app.model.trip.ShareTripModel as Route
import app.network.Result
import com.symelix.achmea.presentation.main.home.map.viewmodel.MapCardViewModel
import kotlinx.coroutines.flow.FlowCollector

class ShareTripCollector(val viewModel: MapCardViewModel) : FlowCollector<Result<Any?>> {
    override suspend fun emit(value: Result<Any?>) {
        // A success value is cast to ShareTripModel, which is imported here as Route.
        if (value is Result.Success<*>) viewModel.routeChannel.emit(value.value as Route)
    }
}
