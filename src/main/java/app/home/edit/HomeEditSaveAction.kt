/*
 * A no-argument callback that runs the view model's calculation only when the view model reports
 * that one is needed.
 */
package app.home.edit

import com.symelix.achmea.presentation.main.home.edit.viewmodel.HomeEditViewModel

class HomeEditSaveAction(private val viewModel: HomeEditViewModel) : () -> Unit {
    override fun invoke() {
        if (viewModel.isCalculationNeeded()) viewModel.calculate()
    }
}
