package app.trips.rate

import app.address.SnackbarModel
import app.model.trip.RateTripModel
import app.network.Result
import app.util.AppUtils
import com.symelix.achmea.presentation.main.trips.rate.viewmodel.RateTripViewModel
import nl.paxx.zcnvervoer.R

// Submits the rating for the trip: on success posts a success message and the trip id,
// on failure posts a user-facing error string.
suspend fun RateTripViewModel.submitRating(trip: RateTripModel, rating: Int) {
    // The comment is null when there is no draft; the rating is passed on as given.
    val flow = rateTrip.invoke(
        trip.tripId,
        rating,
        ratingDraft?.comment
    )
    // Results other than Success and GenericError leave every state unchanged.
    flow.collect { rateResult: Result<Unit> ->
        if (rateResult is Result.Success) {
            tripState.value = SnackbarModel(1, resourceProvider.getString(R.string.rate_success_message))
            ratingNote.value = trip.tripId
        } else if (rateResult is Result.GenericError) {
            errorChannel.value = AppUtils.getErrorMessage(rateResult, resourceProvider)
        }
    }
}
