/*
 * Sends the rating and comment currently held by the view model for one trip, then handles each
 * result the returned flow emits. Success posts a snackbar, then either starts DaldaRaLoader on
 * the IO dispatcher or signals submitChannel; generic errors post a message, and other results are
 * dropped.
 */
package homeviewmodel

import app.address.SnackbarModel
import app.model.trip.OverviewTripModel
import app.network.Result
import app.util.AppUtils
import androidx.lifecycle.viewModelScope
import com.symelix.achmea.presentation.main.home.viewmodel.RateViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import nl.paxx.zcnvervoer.R

class RateClickedFlow(private val viewModel: RateViewModel, private val trip: OverviewTripModel) {
    suspend fun run() {
        viewModel.rateTrip(trip.tripId, viewModel.selectedRating, viewModel.comment)
            .collect(RateClickedCollector(viewModel))
    }
}

/**
 * Reads selectedRating again at emit time, so a rating changed while the request runs decides the
 * branch.
 */
private class RateClickedCollector(private val viewModel: RateViewModel): FlowCollector<Result<Unit>> {
    override suspend fun emit(value: Result<Unit>) {
        when (value) {
            is Result.Success -> {
                viewModel.stateEvents.postValue(
                    SnackbarModel(1, viewModel.resourceProvider.getString(R.string.rate_success_message))
                )

                // Only the two highest ratings continue with the settings update
                if (viewModel.selectedRating == 4 || viewModel.selectedRating == 5) {
                    // Launched in viewModelScope rather than awaited, so emit returns at once and
                    // the work is cancelled with the view model.
                    viewModel.viewModelScope.launch(context = Dispatchers.IO) {
                        DaldaRaLoader(viewModel).invoke(this)
                    }
                } else {
                    viewModel.submitChannel.emit(Unit)
                }
            }

            is Result.GenericError -> viewModel.messageEvents.postValue(
                AppUtils.getErrorMessage(value, viewModel.resourceProvider)
            )

            else -> {}
        }
    }
}
