package app.address

import androidx.databinding.BaseObservable
import app.resources.ResourceProvider
import com.symelix.achmea.business.domain.user.AddressModel

/**
 * Setting these fields does not notify, so callers call notifyChange afterwards.
 */
class AddressItemState(
    @JvmField
    val resourceProvider: ResourceProvider,
    val isDestination: Boolean
) : BaseObservable() {

    @JvmField
    var firstAddress: AddressModel? = null

    @JvmField
    var secondAddress: AddressModel? = null
    /** Drawn in the available colours; false greys the summary out. */
    @JvmField
    var available: Boolean = true

    /** Both are shown while the addresses are folded into a list ([expanded]). */
    @JvmField
    var secondaryIconVisible: Boolean = false
    @JvmField
    var destinationStreetVisible: Boolean = false

    var expanded: Boolean
        get() = secondaryIconVisible
        set(value) {
            secondaryIconVisible = value
            destinationStreetVisible = value
        }
    var visible: Boolean
        get() = available
        set(value) {
            available = value
        }

    /** Tells the bindings that the addresses or flags changed. */
    fun update() = notifyChange()
}
