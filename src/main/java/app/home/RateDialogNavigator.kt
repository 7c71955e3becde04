/*
 * Opens the rate dialog for a trip by first storing the trip in the shared view model's
 * tripToRate, then following the nav action from the home fragment; the action passes no
 * arguments.
 */
package app.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.model.trip.OverviewTripModel
import com.symelix.achmea.presentation.main.home.HomeFragment
import nl.paxx.zcnvervoer.R

internal class RateDialogNavigator(private val fragment: HomeFragment) : (OverviewTripModel) -> Unit {
    override fun invoke(trip: OverviewTripModel) {
        fragment.sharedViewModel.tripToRate = trip
        val navController = fragment.findNavController()
        navController.navigate(ActionOnlyNavDirections(R.id.action_homeFragment_to_rateDialog))
    }
}
