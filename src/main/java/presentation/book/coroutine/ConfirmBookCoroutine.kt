/*
 * Books a calculated trip and reports the outcome to the preview view model. run passes the
 * request's payload to the model's bookTrip and collects the returned flow with a
 * ConfirmBookCollector. For each result, the collector either sets cancelEvent on success or sets
 * errorMessage on a generic error.
 */
package presentation.book.coroutine

import app.model.trip.CalculatedTripModel
import app.network.Result
import app.util.AppUtils
import com.symelix.achmea.presentation.main.book.viewmodel.BookPreviewViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class ConfirmBookCoroutine(
    private val model: BookPreviewViewModel,
    private val bookRequest: CalculatedTripModel
) {
    suspend fun run() {
        model.bookTrip.invoke(bookRequest.payload).collect(
                ConfirmBookCollector(
                        model
                )
        )
    }


    internal class ConfirmBookCollector(model: BookPreviewViewModel) : FlowCollector<Result<Unit>> {
        private val model: BookPreviewViewModel

        init {
            this.model = model
        }

        override suspend fun emit(result: Result<Unit>) {
            // Results that are neither Success nor GenericError leave the model unchanged.
            if (result is Result.Success<*>) {

                model.cancelEvent.setValue(null)
            } else if (result is Result.GenericError) {
                model.errorMessage.setValue(
                        AppUtils.toErrorMessage(
                                result,
                                model.resourceProvider
                        )
                )
            }
        }
    }

}
