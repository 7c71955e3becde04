/*
 * Mirrors the shared view model's next trip flow onto the home screen's next trip card, so a
 * non-null trip shows the card and null removes it. collectFlow suspends until collection ends.
 */
package app.home

import app.model.trip.OverviewTripModel
import com.symelix.achmea.presentation.main.home.HomeFragment
import kotlinx.coroutines.flow.collectLatest

internal class HomeSecondaryCollector(private val fragment: HomeFragment) {
    suspend fun collectFlow() = fragment.sharedViewModel.nextTripFlow.collectLatest(HomeSecondaryInner(fragment)::invoke)

    private class HomeSecondaryInner(private val fragment: HomeFragment) : (OverviewTripModel?) -> Unit {
        override fun invoke(trip: OverviewTripModel?) {
            if (trip != null) {
                fragment.showCard(HomeCard.NextTripCard)
            } else {
                fragment.removeCard(HomeCard.NextTripCard)
            }
        }
    }
}
