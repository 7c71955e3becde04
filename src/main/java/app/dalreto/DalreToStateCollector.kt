package app.dalreto

import androidx.navigation.fragment.findNavController
import com.symelix.achmea.presentation.main.trips.filter.DalreToFragment
import kotlinx.coroutines.flow.collectLatest
import nl.paxx.zcnvervoer.R

/**
 * Stores each selected filter in the shared view model and returns to the trips screen.
 */
/**
 * Applies each filter chosen on the filter screen.
 */
suspend fun DalreToFragment.collectDalreToState() = DalreToStateCollector(this).invokeSuspend()

class DalreToStateCollector(
    private val f: DalreToFragment
) {
    suspend fun invokeSuspend() {
        f.filterViewModel.selectedFilterFlow.collectLatest { filterState ->
            f.sharedViewModel.treatmentPlans = filterState
            // Passing false keeps the trips screen itself on the back stack.
            f.findNavController().popBackStack(R.id.trips_screen, false)
        }
    }
}
