package handlers

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.symelix.achmea.presentation.main.trips.details.TripFragment
import nl.paxx.zcnvervoer.R

/**
 * The details screen's edit button: opens the edit screen, which reads the trip from the shared
 * view model of the trips graph.
 */
class DismissEventHandler(private val fragment: TripFragment) : Observer<Unit?> {
    override fun onChanged(value: Unit?) {
        fragment.findNavController().navigate(R.id.tripEditFragment)
    }
}
