/*
 * Opens the address search screen for a route point with a shared-element transition from the
 * matching address field. It registers a result listener first, so the chosen address comes back
 * through AddressResultHandler.
 */
package ab

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.address.RoutePoint
import app.databinding.EditTripBaseBinding
import app.util.FragmentUtils
import app.view.util.UiUtils
import com.symelix.achmea.presentation.main.trips.edit.TripEditFragment
import nl.paxx.zcnvervoer.R

class SearchAddressNavigator(
    val fragment: TripEditFragment,
    val binding: EditTripBaseBinding
) : (RoutePoint) -> Unit {
    override fun invoke(point: RoutePoint) {
        // Registered before navigating, so the listener is in place when the search screen returns
        // its result.
        FragmentUtils.registerResultListener(fragment, AddressResultHandler(fragment))
        // Any point other than DESTINATION animates from the source address field.
        val view = when (point) {
            RoutePoint.DESTINATION -> binding.editTripInclude.destinationAddress
            else -> binding.editTripInclude.sourceAddress
        }
        val transitionName = fragment.getString(R.string.search_address)
        view.transitionName = transitionName
        val extras = UiUtils.buildSharedElementMap(view to transitionName)
        fragment.findNavController().navigate(
            R.id.action_tripEditFragment_to_searchAddressFragment,
            Bundle(),
            null,
            extras
        )
    }
}
