/*
 * Observable accessibility settings and a selected index; AddressDetailState and AddressFormState
 * fill both, then call notifyChange.
 */
package app.address

import androidx.databinding.BaseObservable
import app.model.trip.AccessibilitySettings
import app.resources.ResourceProvider

class SourceAddressState(
    @JvmField
    val resourceProvider: ResourceProvider,
    @JvmField
    val isDestination: Boolean
) : BaseObservable() {

    @JvmField
    var addresses: AccessibilitySettings? = null
    @JvmField
    var selectedIndex: Int = 0
}
