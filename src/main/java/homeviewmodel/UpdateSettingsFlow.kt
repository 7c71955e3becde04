/*
 * Posts a settings update stamped with the current time under the label "date" and routes each
 * emitted result: success signals commentChannel, a generic error signals submitChannel, and any
 * other result is ignored.
 */
package homeviewmodel

import app.network.Result
import com.symelix.achmea.presentation.main.home.viewmodel.RateViewModel
import kotlinx.coroutines.flow.FlowCollector
import model.DateParameter
import model.DaldaRaRequest
import java.util.Date

class UpdateSettingsFlow(private val viewModel: RateViewModel) {
    suspend fun run() {
        // A new Date is taken on every run call.
        viewModel.updateUserDaldaRa(
            DaldaRaRequest(DateParameter(Date(), "date"))
        ).collect(UpdateSettingsCollector(viewModel))
    }
}

private class UpdateSettingsCollector(private val viewModel: RateViewModel): FlowCollector<Result<Unit>> {
    override suspend fun emit(value: Result<Unit>) {
        when (value) {
            is Result.Success -> viewModel.commentChannel.emit(Unit)

            is Result.GenericError -> viewModel.submitChannel.emit(Unit)

            else -> {}
        }
    }
}
