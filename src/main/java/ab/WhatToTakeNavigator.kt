/*
 * Callback that navigates from trip edit to the what-to-take screen with no arguments, options or
 * extras, ignoring its Unit input.
 */
package ab

import androidx.navigation.fragment.findNavController
import com.symelix.achmea.presentation.main.trips.edit.TripEditFragment
import nl.paxx.zcnvervoer.R

class WhatToTakeNavigator(val fragment: TripEditFragment) : (Unit) -> Unit {
    override fun invoke(unused: Unit) {
        fragment.findNavController().navigate(R.id.action_tripEditFragment_to_whatToTakeFragment2, null, null, null)
    }
}
