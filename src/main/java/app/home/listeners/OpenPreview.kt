/*
 * Stores the calculated trip on the shared view model, then passes a NavDirection with the
 * edit-to-preview action id to n() on p_2.t(fragment).
 */
package app.home.listeners

import androidx.activity.p_2
import navigation.NavDirection
import app.model.trip.CalculatedTripModel
import com.symelix.achmea.presentation.main.home.edit.HomeEditFragment
import nl.paxx.zcnvervoer.R

class OpenPreview(val fragment: HomeEditFragment) : (CalculatedTripModel) -> Unit {
   override fun invoke(p1: CalculatedTripModel) {
       // Stored first; the NavDirection carries only the action id, not the trip.
       fragment.sharedViewModel.calculatedTrip = p1
       p_2.t(fragment).n(
               NavDirection(R.id.action_homeEditFragment_to_homePreviewFragment)
       )
   }
}
