/*
 * Suspending action that emits one fixed support mail string on the view model's progressChannel.
 */
package app.address

import com.symelix.achmea.presentation.common.viewmodel.DeleteProfileViewModel

class DeleteProfileSupportMailAction(val viewModel: DeleteProfileViewModel) {
    
    suspend operator fun invoke() {
        viewModel.apply {
            progressChannel.emit("support@mail.example")
        }
    }
}
