package app.trips2

import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import android.os.Bundle
import com.symelix.achmea.presentation.main.trips.TripsFragment
import nl.paxx.zcnvervoer.R

/**
 * Handles back on the trips tab: while the trips list is the current destination, back returns to
 * the home tab. It follows the destination changes of the fragment's nav controller and is
 * dropped with the fragment's view.
 */
class TripsBackPressedCallback(private val fragment: TripsFragment) :
    OnBackPressedCallback(false), NavController.OnDestinationChangedListener {

    init {
        fragment.requireActivity().onBackPressedDispatcher.addCallback(fragment.viewLifecycleOwner, this)
    }

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        isEnabled = destination.id == R.id.trips_screen
    }

    override fun handleOnBackPressed() {
        fragment.findNavController().popBackStack(R.id.home_screen, false)
    }
}
