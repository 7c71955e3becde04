/*
 * Collects the results of a book or update call and reports them through the view model. A success
 * posts a text to messageEvent, chosen by newTrip. A generic error posts the text from
 * AppUtils.getErrorMessage to errorMessage. Any other result is ignored, so nothing is shown for
 * it.
 */
package app.home.edit

import app.network.Result
import app.util.AppUtils
import com.symelix.achmea.presentation.main.home.edit.viewmodel.HomePreviewViewModel
import kotlinx.coroutines.flow.FlowCollector
import nl.paxx.zcnvervoer.R

class HomePreviewFlowCollector(private val viewModel: HomePreviewViewModel) : FlowCollector<Result<Any>> {
    override suspend fun emit(value: Result<Any>) {
        when (value) {
            is Result.Success -> {
                // The text depends on newTrip, which matches the book-or-update choice made in
                // confirmTrip.
                viewModel.messageEvent.value =
                    viewModel.resources.getString(
                        if (viewModel.newTrip) R.string.book_success_message
                        else R.string.update_success_message
                    )
            }
            is Result.GenericError -> {
                viewModel.errorMessage.value = AppUtils.getErrorMessage(value, viewModel.resources)
            }
            else -> {}
        }
    }
}
