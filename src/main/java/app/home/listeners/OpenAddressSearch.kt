/*
 * Starts address search from the edit screen for a chosen route point. It first registers
 * AddressResultHandler as the fragment's result listener, so an address sent back reaches the edit
 * view model. It then tags the matching address view as a shared element and passes it as extras
 * to l(), with the search-address action id and an empty Bundle.
 */
package app.home.listeners

import android.os.Bundle
import app.address.RoutePoint
import app.databinding.EditTripBaseBinding
import app.view.util.UiUtils
import androidx.activity.p_2
import navigation.FragmentUtils
import com.symelix.achmea.presentation.main.home.edit.HomeEditFragment
import nl.paxx.zcnvervoer.R

class OpenAddressSearch(private val fragment: HomeEditFragment, private val binding: EditTripBaseBinding) : (RoutePoint) -> Unit {
    override fun invoke(p1: RoutePoint) {
        // Get the fragment result as soon as search has been completed
        FragmentUtils.setResultListener(fragment, AddressResultHandler(fragment))

        // Only DESTINATION picks the destination view; every other RoutePoint falls back to the
        // source address view.
        val transitionView =  when (p1) {
            RoutePoint.DESTINATION -> binding.editTripInclude.destinationAddress
            else -> binding.editTripInclude.sourceAddress
        }

        val transitionName = fragment.getString(R.string.search_address)
        // The view's transitionName must equal the name in the map built next, so both come from
        // the same string resource.
        transitionView.transitionName = transitionName

        val extras = UiUtils.buildSharedElementMap(transitionView to transitionName)

        p_2.t(fragment).l(R.id.action_homeEditFragment_to_searchAddressFragment, Bundle(), null, extras)
    }
}
