package app.address

import com.symelix.achmea.presentation.common.viewmodel.DeleteProfileViewModel

class DeleteProfileCancelAction(val viewModel: DeleteProfileViewModel) {

    suspend operator fun invoke() {
        // Cancel is reported on successChannel with no payload.
        viewModel.successChannel.emit(Unit)
    }
}
