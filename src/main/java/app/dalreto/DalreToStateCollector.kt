package app.dalreto

import androidx.navigation.fragment.findNavController
import com.symelix.achmea.presentation.main.trips.filter.DalreToFragment
import kotlinx.coroutines.flow.collectLatest
import nl.paxx.zcnvervoer.R

/**
 * Stores each selected filter in the shared view model and returns to the trips screen.
 */
class DalreToStateCollector(
    private val f: DalreToFragment
) {
    suspend fun invokeSuspend() {
        f.filterViewModel.selectedFilter.collectLatest { filterState ->
            f.sharedViewModel.treatmentPlans = filterState
            // Passing false keeps the trips screen itself on the back stack.
            f.findNavController().popBackStack(R.id.trips_screen, false)
        }
    }
}
