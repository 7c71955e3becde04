package trip

import androidx.lifecycle.viewModelScope
import app.network.Result
import com.symelix.achmea.presentation.main.trips.details.viewmodel.TripViewModel
import kotlinx.coroutines.launch

/**
 * The confirm action of the cancel-trip dialog: cancels the trip in the view model's scope. On
 * success the details screen closes (backEvent); on failure the error text is shown.
 */
class CancelTripConfirm(
    private val viewModel: TripViewModel,
    private val tripId: String
) : () -> Unit {
    override fun invoke() {
        // A second confirm replaces a request still running.
        viewModel.job?.cancel()
        viewModel.job = viewModel.viewModelScope.launch {
            viewModel.cancelTrip(tripId).collect { result ->
                when (result) {
                    is Result.Success -> viewModel.backEvent.value = null
                    is Result.GenericError -> viewModel.errorMessage.value = result.errorMessage
                }
            }
        }
    }
}
