package app.address

import com.symelix.achmea.presentation.common.viewmodel.DeleteProfileViewModel

class DeleteProfileDeleteAction(val viewModel: DeleteProfileViewModel) {
    
    suspend operator fun invoke() {
        viewModel.apply {
            // Delete sends a bare Unit signal on errorChannel.
            viewModel.errorChannel.emit(Unit)
        }
    }
}
