/*
 * Handles a fragment result bundle by passing the address it carries to the edit fragment's view
 * model.
 */
package app.home.listeners

import android.os.Bundle
import com.symelix.achmea.business.domain.user.AddressModel
import com.symelix.achmea.presentation.main.home.edit.HomeEditFragment

class AddressResultHandler(private val fragment: HomeEditFragment) : (String, Bundle) -> Unit {
    override fun invoke(p1: String, p2: Bundle) {
        // as? gives null for a missing or non-AddressModel value, so nothing is selected; p1 is
        // unused.
        val address = p2.get("ADDRESS_KEY") as? AddressModel
        address?.let {
            fragment.editViewModel.selectAddress(it)
        }
    }
}
