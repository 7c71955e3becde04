package presentation.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

import com.symelix.achmea.presentation.auth.viewmodel.AddServiceViewModel
import app.insurance.AddServiceModel
import app.network.Result
import app.util.AppUtils

/** Called when the user clicks the 'submit' button. */
class SubmitClickedContinuation(private val viewModel: AddServiceViewModel)
    : suspend (CoroutineScope) -> Unit
{
    /** As launched from Java, with the coroutine's completion (unused). */
    constructor(viewModel: AddServiceViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend()
    {
        // Service code "12-34-56" is sent as "56-34-12"; a code without dashes passes unchanged.
        val model = AddServiceModel(
            viewModel.serviceName,
            // Joins the dash-separated parts again in reverse order
            viewModel.serviceCode.split('-').reduceRight { s, acc -> "$acc-$s" },
        )

        val execution = viewModel.addService.add(model)

        // Results other than Success and GenericError are ignored and leave the busy state
        // untouched.
        execution.collect { result ->
            if(result is Result.Success<*>)
            {
                viewModel.finishEvent.send(Unit)
            }
            else if(result is Result.GenericError)
            {
                // Busy is cleared before the message is sent.
                viewModel.isBusy = false
                // Notify observers of the changed property
                viewModel.notifyPropertyChanged(134)

                val message = AppUtils.getErrorMessage(result, viewModel.resourceProvider)
                viewModel.messageEvent.send(message)
            }
        }
    }
}
