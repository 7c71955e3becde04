/*
 * Starts the address search for one end of the route. It registers a listener for the search
 * result, marks the matching address field as the shared element and navigates to the search
 * screen. An AddressModel that comes back is handed to the book view model.
 */
package app.book.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import app.address.RoutePoint
import app.databinding.EditTripBaseBinding
import com.symelix.achmea.business.domain.user.AddressModel
import com.symelix.achmea.presentation.main.book.BookFragment
import nl.paxx.zcnvervoer.R
import util.listenForResult

class SearchAddressLambda(
    private val fragment: BookFragment,
    private val binding: EditTripBaseBinding
) : (RoutePoint) -> Unit {
    override fun invoke(addressSearchType: RoutePoint) {
        fragment.apply {
            // The listener is registered before navigating so that the search screen's result is
            // received. A missing value under ADDRESS_KEY, or one that is not an AddressModel, is
            // ignored.
            listenForResult { _, bundle ->
                val address = bundle.get("ADDRESS_KEY") as? AddressModel
                address?.apply {
                    bookViewModel.selectAddress(this)
                }
            }
            var view: View = binding.editTripInclude.sourceAddress
            // Any route point other than DESTINATION uses the source address field.
            if (addressSearchType == RoutePoint.DESTINATION) {
                view = binding.editTripInclude.destinationAddress
            }
            val transitionName = getString(R.string.search_address)
            view.transitionName = transitionName
            val extras = FragmentNavigatorExtras(view to transitionName)
            findNavController().navigate(
                R.id.action_bookFragment_to_searchAddressFragment,
                Bundle(),
                null,
                extras
            )
        }
    }
}
