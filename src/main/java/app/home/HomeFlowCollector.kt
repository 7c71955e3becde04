/*
 * Ties the book return card on the home screen to the shared view model's book return trip flow,
 * with one card update for each emitted value.
 */
package app.home

import app.model.trip.OverviewTripModel
import com.symelix.achmea.presentation.main.home.HomeFragment
import kotlinx.coroutines.flow.collectLatest

// Shows the book return card while the collected trip is set, removes it otherwise
internal class HomeFlowCollector(private val fragment: HomeFragment) {
    /**
     * Suspends for as long as collection lasts and returns only when the flow completes or the
     * calling coroutine is cancelled.
     */
    suspend fun collectFlow() = fragment.sharedViewModel.bookReturnTrip.collectLatest(HomeFlowInner(fragment)::invoke)

    private class HomeFlowInner(private val fragment: HomeFragment) : (OverviewTripModel?) -> Unit {
        override fun invoke(trip: OverviewTripModel?) {
            if (trip != null) {
                fragment.showCard(HomeCard.BookReturnCard)
            } else {
                fragment.removeCard(HomeCard.BookReturnCard)
            }
        }
    }
}
