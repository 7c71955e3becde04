package details

import androidx.lifecycle.viewModelScope
import app.network.Result
import app.util.AppUtils
import com.symelix.achmea.presentation.main.home.next.viewmodel.NextTripDetailsViewModel
import kotlinx.coroutines.launch

/**
 * Cancels the trip once the user confirmed; on success the details screen is left, on an error
 * its message is shown. A running cancel is replaced by the new one.
 */
class CancelTripAction(
    private val viewModel: NextTripDetailsViewModel,
    private val tripId: String
) : () -> Unit {
    override fun invoke() {
        viewModel.pendingJob?.cancel()
        viewModel.pendingJob = viewModel.viewModelScope.launch {
            viewModel.cancelTrip(tripId).collect { result ->
                when (result) {
                    is Result.Success<*> -> viewModel.snackbarState.value = null
                    is Result.GenericError -> viewModel.messageState.value =
                        AppUtils.getErrorMessage(result, viewModel.resourceProvider)
                    else -> {}
                }
            }
        }
    }
}
