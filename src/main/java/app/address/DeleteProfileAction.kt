package app.address

import app.network.Result
import app.util.AppUtils
import com.google.android.gms.internal.measurement.j6_2
import com.symelix.achmea.presentation.common.viewmodel.DeleteProfileViewModel

class DeleteProfileAction(val viewModel: DeleteProfileViewModel) {

    suspend operator fun invoke() {
        val useCase = viewModel.deleteUserProfileUseCase
        val userId = useCase.sessionRepository.getUserId()

        // Handles each emitted result; results that are neither Success nor GenericError are
        // ignored.
        useCase.profileRepository.deleteProfile(userId).collect { result ->

            if (result is Result.Success) {
                viewModel.loadingChannel.emit(Unit)
            } else if (result is Result.GenericError) {
                // Gets the dismiss channel and a block returning this result's error message.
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
