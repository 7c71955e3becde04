/*
 * Collects the fragment view model's closeEvent flow and passes every emission to a
 * ProfileStateCollector. The call suspends until that collection ends or is cancelled.
 */
package app.dialogs

import com.symelix.achmea.presentation.common.DeleteProfileFragment

class DeleteProfileObserver(private val fragment: DeleteProfileFragment) {
    suspend fun observe() {
        fragment.viewModel.closeEvent.collect(ProfileStateCollector(fragment))
    }
}
