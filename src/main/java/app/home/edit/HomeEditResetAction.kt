/*
 * A no-argument callback that clears the view model's pending dismiss event by setting it to null.
 */
package app.home.edit

import com.symelix.achmea.presentation.main.home.edit.viewmodel.HomeEditViewModel

class HomeEditResetAction(private val viewModel: HomeEditViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.dismissEvent.value = null
    }
}
