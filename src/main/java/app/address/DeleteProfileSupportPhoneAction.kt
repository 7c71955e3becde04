/*
 * Suspending action that emits one fixed support phone string on the view model's
 * navigationChannel.
 */
package app.address

import com.symelix.achmea.presentation.common.viewmodel.DeleteProfileViewModel

class DeleteProfileSupportPhoneAction(val viewModel: DeleteProfileViewModel) {
    
    suspend operator fun invoke() {
        viewModel.apply {
            navigationChannel.emit("012-345 67 89")
        }
    }
}
