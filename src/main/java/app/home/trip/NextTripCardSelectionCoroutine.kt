/*
 * Extension on the next-trip card fragment that reacts to each event from its view model by
 * recording it as the shared selected trip, then navigating with an empty bundle.
 */
package app.home.trip

import android.os.Bundle
import androidx.activity.p_2
import app.model.trip.OverviewTripModel
import com.symelix.achmea.presentation.main.home.next.NextTripCardFragment
import nl.paxx.zcnvervoer.R

suspend fun NextTripCardFragment.selectNextTripCard() {
    // Collects selected trips and opens the trip details screen for each.
    p_2.l(viewModel.eventFlow) {
        // The cast lets null through, but any other non-OverviewTripModel event throws
        // ClassCastException before navigation.
        homeSharedViewModel.selectedTrip = it as OverviewTripModel?
        p_2.t(this)
            .l(
                R.id.action_home_screen_to_nextTripDetailsFragment,
                Bundle(),
                null,
                null
            )
    }
}
