/*
 * Deletes the stored user's profile and reports each result of the deletion flow on the view
 * model's channels. It reads the user id from the use case's prefs, passes it to the API, and
 * collects every emitted result in order. A Success emits Unit on loadingChannel, and results that
 * are neither Success nor GenericError are dropped.
 */
package app.address

import app.network.Result
import app.util.AppUtils
import com.google.android.gms.internal.measurement.j6_2
import com.symelix.achmea.presentation.common.viewmodel.DeleteProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class DeleteProfileAction(val viewModel: DeleteProfileViewModel) : suspend (CoroutineScope) -> Unit {

    /** As launched from Java, with the coroutine's completion (unused). */
    constructor(viewModel: DeleteProfileViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val useCase = viewModel.deleteUserProfileUseCase
        val userId = useCase.prefs.getUserId()

        useCase.api.deleteUserProfile(userId).collect { result ->

            if (result is Result.Success<*>) {
                viewModel.loadingChannel.emit(Unit)
            } else if (result is Result.GenericError) {
                // The error message is built inside a lambda and handed to j6_2.c together with
                // the view model and its dismissChannel.
                j6_2.c(viewModel, viewModel.dismissChannel) {
                    AppUtils.getErrorMessage(
                        result,
                        viewModel.resourceProvider
                    )
                }
            }
        }
    }
}
