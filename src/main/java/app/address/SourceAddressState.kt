package app.address

import androidx.databinding.BaseObservable
import app.model.trip.AccessibilitySettings
import app.resources.ResourceProvider

class SourceAddressState(
    val resourceProvider: ResourceProvider,
    val isDestination: Boolean
) : BaseObservable() {

    var addresses: AccessibilitySettings? = null
    /**
     * Starts at 0. Callers set it and then call notifyChange themselves.
     */
    var selectedIndex: Int = 0
}
