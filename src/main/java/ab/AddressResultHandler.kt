/*
 * Fragment-result callback that hands an address returned in the bundle to the trip edit view
 * model.
 */
package ab

import android.os.Bundle
import com.symelix.achmea.business.domain.user.AddressModel
import com.symelix.achmea.presentation.main.trips.edit.TripEditFragment

class AddressResultHandler(val fragment: TripEditFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // A missing key or a value of another type yields null, so no address is selected.
        val address = bundle["ADDRESS_KEY"] as? AddressModel
        if (address != null) {
            fragment.viewModel.selectAddress(address)
        }
    }
}
