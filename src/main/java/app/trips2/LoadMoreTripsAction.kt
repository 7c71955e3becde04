/*
 * Loads the next page of trips when invoked. It advances the view model's page counter, marks it
 * as loading, and launches FetchTripsCoroutine in the view model's scope with the cached filter.
 */
package app.trips2

import androidx.lifecycle.viewModelScope
import com.symelix.achmea.presentation.main.trips.TripsFragment
import com.symelix.achmea.presentation.main.trips.viewmodel.TripsViewModel
import app.trips.FetchTripsCoroutine
import kotlinx.coroutines.launch

class LoadMoreTripsAction(private val fragment: TripsFragment): Function0<Unit> {
    override fun invoke() {
        val viewModel: TripsViewModel = fragment.viewModel

        // Returns without touching the page while a load runs or before a filter is cached. For
        // example, a second call during the load of page 2 leaves currentPage at 2.
        if (viewModel.isLoading || viewModel.tripsCache == null) return
        viewModel.currentPage++
        viewModel.isLoading = true

        viewModel.tripsCache?.let { filter ->
            viewModel.viewModelScope.launch(
                block = FetchTripsCoroutine(viewModel, filter, false, null),
            )
        }
    }
}
