/*
 * Starts a trips refresh. This no-argument callback launches RefreshTripsTask as a coroutine in
 * the view model's scope, so the task is tied to the view model rather than to the view.
 */
package app.map.card

import androidx.lifecycle.viewModelScope
import app.map.tasks.RefreshTripsTask
import com.symelix.achmea.presentation.main.home.map.MapCardFragment
import kotlinx.coroutines.launch

internal class RefreshTripsAction(private val fragment: MapCardFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch(block = RefreshTripsTask(viewModel))
    }
}
