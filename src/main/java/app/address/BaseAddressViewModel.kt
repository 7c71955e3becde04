/*
 * A base view model that owns the address form and writes a chosen address onto the side the form
 * marks.
 */
package app.address

import androidx.lifecycle.ViewModel
import app.resources.ResourceProvider
import app.ui.SingleLiveEvent
import com.symelix.achmea.business.domain.user.AddressModel

abstract class BaseAddressViewModel(resourceProvider: ResourceProvider) : ViewModel() {
    @JvmField
    val formState = AddressFormState(resourceProvider)
    val errorMessage = SingleLiveEvent<String>()
    abstract val navigationEvents: DialogButtonsModel

    /**
     * Any side other than DESTINATION writes the source. With no trip loaded nothing is stored,
     * but the bindings are still notified.
     */
    fun selectAddress(address: AddressModel) {
        if (formState.addressSide == RoutePoint.DESTINATION) {
            formState.formState?.destinationAddress = address
        } else {
            formState.formState?.sourceAddress = address
        }
        formState.notifyChange()
    }

    companion object {
        /**
         * Lengths 10 to 15 inclusive pass, so 9 and 16 both fail.
         */
        fun isValidLength(it: String) = it.length in 10..15
    }
}
