package handlers

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.symelix.achmea.presentation.main.trips.details.TripFragment

/**
 * Leaves the trip details screen; the event carries no value.
 */
class BackEventHandler(private val fragment: TripFragment) : Observer<Unit?> {
    override fun onChanged(value: Unit?) {
        fragment.findNavController().navigateUp()
    }
}
