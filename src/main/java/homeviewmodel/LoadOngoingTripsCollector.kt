package homeviewmodel

import com.symelix.achmea.presentation.main.home.viewmodel.HomeSharedViewModel
import kotlinx.coroutines.flow.FlowCollector
import app.network.Result
import util.getErrorMessage

class LoadOngoingTripsCollector(private val viewModel: HomeSharedViewModel) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        // A successful value must be a List or null, or the cast throws. GenericError is reported
        // through errorState.
        when (value) {
            is Result.Success<*> -> value.value as List<*>?
            is Result.GenericError -> viewModel.errorState.emit(getErrorMessage(value, viewModel.resourceProvider))
            else -> {}
        }
    }
}
