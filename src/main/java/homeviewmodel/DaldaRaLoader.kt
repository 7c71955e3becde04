/*
 * Loads the user's settings and picks a rating event from the result. If a successful load holds
 * no DaldaRa, a confirmation dialog model goes to ratingChannel. If one exists, submitChannel
 * receives Unit. Confirming the dialog runs UpdateSettingsFlow on the IO dispatcher in
 * viewModelScope.
 */
package homeviewmodel

import app.address.CustomDialogModel
import androidx.lifecycle.viewModelScope
import com.symelix.achmea.presentation.main.home.viewmodel.RateViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import model.DaldaRa
import app.network.Result
import nl.paxx.zcnvervoer.R

class DaldaRaLoader(private val viewModel: RateViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until the settings flow completes, handing each Result to ReviewSettingsCollector.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getUserSettings.loadSettings().collect(ReviewSettingsCollector(viewModel))
    }

    private class ReviewSettingsCollector(private val viewModel: RateViewModel) : FlowCollector<Result<*>> {
        override suspend fun emit(value: Result<*>) {
            // Non-success results, such as errors, emit to neither channel.
            if (value is Result.Success<*>) {
                val daldaRa = value.value as DaldaRa?
                if (daldaRa == null) {
                    // The title and headline come from string resources, two nulls and an empty
                    // string fill the middle fields, and ReviewDialogAction is passed as the
                    // action.
                    viewModel.ratingChannel.emit(CustomDialogModel(
                        viewModel.resourceProvider.getString(R.string.are_you_sure),
                        viewModel.resourceProvider.getString(R.string.rate_dialog_google_review_headline),
                        null,
                        null,
                        "",
                        ReviewDialogAction(viewModel)
                    ))
                } else {
                    viewModel.submitChannel.emit(Unit)
                }
            }
        }
    }

    private class ReviewDialogAction(private val viewModel: RateViewModel) : () -> Unit {
        override fun invoke() {
            // viewModelScope ties the update to the view model's lifetime instead of the dialog's.
            viewModel.viewModelScope.launch(Dispatchers.IO) { UpdateSettingsFlow(viewModel).run() }
        }
    }
}
