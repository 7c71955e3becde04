/*
 * Navigates from the trips screen along action_trips_screen_to_dalreToFragment each time the view
 * model's tripsFlow emits. The emitted value itself is not used.
 */
package app.trips2

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.symelix.achmea.presentation.main.trips.TripsFragment
import com.symelix.achmea.presentation.main.trips.viewmodel.TripsViewModel
import kotlinx.coroutines.flow.collectLatest
import nl.paxx.zcnvervoer.R

/**
 * Collects the view model's filter clicks through a [DalreToCollector].
 */
suspend fun collectDalreTo(fragment: TripsFragment) = DalreToCollector(fragment).collect()

class DalreToCollector(private val fragment: TripsFragment) {
    suspend fun collect() {
        val viewModel: TripsViewModel = fragment.viewModel

        // collectLatest cancels the block for an older value when a newer one arrives, but
        // navigate does not suspend, so each emission still navigates.
        viewModel.tripsFlow.collectLatest {
            fragment.findNavController().navigate(
                ActionOnlyNavDirections(R.id.action_trips_screen_to_dalreToFragment)
            )
        }
    }
}
